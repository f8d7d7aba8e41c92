package helpers;

import android.content.SharedPreferences;

import java.util.List;

/**
 * Small static helpers: writes one boolean preference, and fills a list with numbers one step at a
 * time.
 */
public final class PreferenceWriter {

    private PreferenceWriter() {
    }

    /** Logs prefix followed by value at debug level under tag. */
    public static void logValue(int value, String prefix, String tag) {
        android.util.Log.d(tag, prefix + value);
    }

    /** Stores value under key and applies the edit in the background. */
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Adds value to list and returns counter advanced by step, for loops that fill a list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int addAndAdvance(int value, List list, int counter, int step) {
        list.add(Integer.valueOf(value));
        return counter + step;
    }
}
