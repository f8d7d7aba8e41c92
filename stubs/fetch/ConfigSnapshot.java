package fetch;

import com.google.android.gms.internal.ads.RN;

import org.json.JSONObject;

/**
 * Stand-in for a Remote Config container: a set of config values.
 */
public final class ConfigSnapshot {
    public final JSONObject configs;

    public ConfigSnapshot(JSONObject configs) {
        this.configs = configs;
    }

    public static RN newBuilder() {
        return new RN();
    }
}
