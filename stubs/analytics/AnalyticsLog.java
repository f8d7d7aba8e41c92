package analytics;

import android.util.Log;

/**
 * Stand-in for Google Analytics for Firebase's logger (not served): the info channel writes to
 * logcat.
 */
public class AnalyticsLog {
    public final Channel info = new Channel();

    public static class Channel {
        public void log(String message) {
            Log.i("FA", message);
        }

        public void logValue(Object value, String message) {
            Log.i("FA", message + ": " + value);
        }
    }
}
