package prefs;

/**
 * Small helpers the minified build gathered into one class: preference writes and message text.
 */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    /** Builds "firstLabel + first + secondLabel + second", for example "index: 5, size: 3". */
    public static String format(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /** Stores value under key and applies the edit in the background. */
    public static void putBoolean(android.content.SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
