package app.prefs;

import android.content.SharedPreferences;

/**
 * Writes one boolean preference.
 */
public final class PreferenceWriter {

    private PreferenceWriter() {
    }

    /** Stores value under key and applies the edit in the background. */
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
