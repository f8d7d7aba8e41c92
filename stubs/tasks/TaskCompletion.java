package tasks;

/**
 * Stand-in for Google Play services' TaskCompletionSource (not served): setResult completes its task.
 */
public class TaskCompletion {
    public final TaskResult task = new TaskResult();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
