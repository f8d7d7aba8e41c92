package common;

import android.content.SharedPreferences;

/** Writes one preference and applies the edit in the background (see app.misc.PreferenceWriter). */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        app.misc.PreferenceWriter.putBoolean(prefs, key, value);
    }
}
