package errors;

import io.reactivex.exceptions.Exceptions;

/**
 * Thin hand-on to RxJava's Exceptions.throwIfFatal.
 */
public final class Failures {
    private Failures() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
