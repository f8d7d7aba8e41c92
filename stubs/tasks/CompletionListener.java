package tasks;

/**
 * Stand-in for the Play services OnCompleteListener (not served).
 */
public interface CompletionListener {
    void onResult(PendingTask task);
}
