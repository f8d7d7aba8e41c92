package diagnostics;

import android.util.Log;

/**
 * Logs the app's animation warnings under one tag.
 */
public final class Logger {
    public static final String TAG = "LOTTIE";

    private Logger() {
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
