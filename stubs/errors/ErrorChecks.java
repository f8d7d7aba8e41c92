package errors;

import io.reactivex.exceptions.Exceptions;

/** RxJava 2's Exceptions.throwIfFatal under a renamed name. */
public final class ErrorChecks {
    private ErrorChecks() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
