package common;

import io.reactivex.exceptions.Exceptions;

/**
 * Small helpers of the player screen: throwIfFatal rethrows errors that must not be swallowed (as
 * RxJava's Exceptions.throwIfFatal), and shiftedKeys gives the twelve keys a song's key shifts
 * through (ErrorReporter.keysFor).
 */
public final class Utils {
    private Utils() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    public static String[] shiftedKeys(String key) {
        return ErrorReporter.keysFor(key);
    }
}
