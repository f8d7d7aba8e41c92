package http;

/**
 * Stand-in for a Retrofit call handle, as handed to a ResponseCallback: the call that produced
 * the response or the failure.
 */
public interface Call {
    void cancel();
}
