package observers;

/**
 * Receives the error that ended an operation.
 */
public interface ErrorHandler {
    void onError(Throwable error);
}
