package tasks;

/**
 * Stand-in for the Play services Task (not served): a result that may still be pending.
 */
public abstract class PendingTask {
    public abstract boolean isSuccessful();

    public abstract Object getResult();
}
