package session;

import app.prefs.flow.PreferencesHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import prefs.PreferenceKey;

/**
 * Stand-in for the Firebase sessions settings cache (Firebase is not served): it keeps the
 * settings preferences in memory and reads the session configs from them.
 */
public final class ConfigStore {
    public PreferencesHolder preferences = new PreferencesHolder(false);
    public SessionConfigs sessionConfigs = new SessionConfigs(null, null, null, null, null);

    /** Stores value under key, or removes the key when value is null. */
    public Object updateConfigValue(PreferenceKey key, Object value, Continuation continuation) {
        if (key != null) {
            PreferencesHolder copy = new PreferencesHolder(false);
            copy.map.putAll(this.preferences.map);
            if (value != null) {
                copy.setValue(key, value);
            } else {
                copy.map.remove(key);
            }
            update(this, copy);
        }
        return Unit.INSTANCE;
    }

    /** Takes the edited preferences and reads the session configs back from them. */
    public static void update(ConfigStore store, PreferencesHolder preferences) {
        store.preferences = preferences;
        store.sessionConfigs = new SessionConfigs(
                (Boolean) preferences.map.get(new PreferenceKey("firebase_sessions_enabled")),
                (Double) preferences.map.get(new PreferenceKey("firebase_sessions_sampling_rate")),
                (Integer) preferences.map.get(new PreferenceKey("firebase_sessions_restart_timeout")),
                (Integer) preferences.map.get(new PreferenceKey("firebase_sessions_cache_duration")),
                (Long) preferences.map.get(new PreferenceKey("firebase_sessions_cache_updated_time")));
    }
}
