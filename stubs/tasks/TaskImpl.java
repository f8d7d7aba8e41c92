package tasks;

/**
 * Stand-in for the Play services Task implementation (not served): the state is kept in public
 * fields under lock.
 */
public class TaskImpl extends PendingTask {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;

    /** A task already completed with result. */
    public static TaskImpl forResult(Object result) {
        TaskImpl task = new TaskImpl();
        task.complete = true;
        task.result = result;
        return task;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }
}
