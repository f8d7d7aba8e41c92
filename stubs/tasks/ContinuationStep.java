package tasks;

/**
 * Stand-in for the Play services Continuation (not served), as Firebase Messaging uses it to read
 * a registration token from a finished task.
 */
public interface ContinuationStep {
    Object getRegistrationToken(PendingTask task) throws Exception;
}
