package errors;

import io.reactivex.exceptions.Exceptions;

/**
 * RxJava 2's Exceptions helper under a renamed name.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Rethrows errors no code should catch (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
