package flow;

/**
 * Stand-in for an asynchronous call (Retrofit's Call under the app's name): addCallback is
 * enqueue, cancel stops the call.
 */
public interface Source {
    void addCallback(Object callback);

    void cancel();
}
