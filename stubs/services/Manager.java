package services;

/**
 * Stand-in for a Play services connection manager (not served): listener gets results.
 */
public class Manager {
    public Listener listener;

    /** Receives connection results. */
    public interface Listener {
        void deliver(results.ConnectionInfo info);
    }
}
