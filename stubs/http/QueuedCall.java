package http;

/**
 * Retrofit 2's executor callback wrapper under a renamed name: call is the call whose callback it
 * delivers to.
 */
public class QueuedCall {

    public Object call;
}
