package tracking;

/**
 * Stand-in for Firebase Analytics' service client (not served).
 */
public class ServiceClient {
    public Object app;
    public PendingTask pendingTask;

    public void checkThread() {
    }

    public void checkInitialized() {
    }
}
