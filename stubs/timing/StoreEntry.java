package timing;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer (Firebase is not served): a config as
 * JSON.
 */
public final class StoreEntry {
    public final JSONObject content;

    public StoreEntry(JSONObject content) {
        this.content = content;
    }
}
