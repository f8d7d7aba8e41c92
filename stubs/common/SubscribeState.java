package common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Crashlytics' custom keys store (Firebase is not served): keys and values kept in
 * memory; a null key is refused.
 */
public class SubscribeState {

    public final Map<String, String> values = new HashMap<>();

    public synchronized boolean put(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        values.put(key, value);
        return true;
    }
}
