package tracking;

/**
 * Stand-in for a Firebase Analytics delayed task (not served).
 */
public class PendingTask {
    public void cancel() {
    }
}
