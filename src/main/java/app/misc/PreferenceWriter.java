package app.misc;

import android.content.SharedPreferences;

/**
 * Small static helpers: writes one boolean preference, and the hash step data classes use.
 */
public final class PreferenceWriter {

    private PreferenceWriter() {
    }

    /** Stores value under key and applies the edit in the background. */
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** One step of a combined hash: adds value to the hash so far and multiplies by factor. */
    public static int combineHash(int value, int hashSoFar, int factor) {
        return (hashSoFar + value) * factor;
    }

    /** Adds value to list (boxed) and returns counter + step, for loops that fill a list. */
    public static int addAndIncrement(int value, java.util.ArrayList list, int counter, int step) {
        list.add(Integer.valueOf(value));
        return counter + step;
    }
}
