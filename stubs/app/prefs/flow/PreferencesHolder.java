package app.prefs.flow;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import prefs.PreferenceKey;

/**
 * Stand-in for DataStore's MutablePreferences (androidx.datastore.preferences): a map of values by
 * key that can no longer be changed once frozen.
 */
public final class PreferencesHolder {
    public final Map<PreferenceKey, Object> map = new LinkedHashMap<>();
    public final AtomicBoolean frozen;

    public PreferencesHolder(boolean startFrozen) {
        this.frozen = new AtomicBoolean(startFrozen);
    }

    /** A holder that starts with a copy of the given values. */
    public PreferencesHolder(Map<PreferenceKey, Object> values, boolean startFrozen) {
        this(startFrozen);
        this.map.putAll(values);
    }

    /** The values by key, as the holder keeps them. */
    public Map<PreferenceKey, Object> getPreferencesMap() {
        return this.map;
    }

    public void setValue(PreferenceKey key, Object value) {
        if (this.frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
        this.map.put(key, value);
    }
}
