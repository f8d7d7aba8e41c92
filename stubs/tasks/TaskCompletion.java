package tasks;

/**
 * Stand-in for Google Play services' TaskCompletionSource (not served): setResult completes its task.
 */
public class TaskCompletion {
    public final TaskResult task = new TaskResult();

    public void setResult(Object result) {
        task.setResult(result);
    }

    /** Completes the task with result unless it is already complete (trySetResult). */
    public void complete(Object result) {
        if (!task.complete) {
            setResult(result);
        }
    }
}
