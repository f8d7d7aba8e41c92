package http;

/**
 * Retrofit 2 Call under a renamed name (only its identity is used).
 */
public interface HttpCall {
    /** Whether the call was cancelled; the wrapper answers for the call it wraps. */
    default boolean isCanceled() {
        return false;
    }
}
