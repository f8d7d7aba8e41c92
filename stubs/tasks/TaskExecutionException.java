package tasks;

/**
 * Stand-in for the Play services RuntimeExecutionException (not served): a task's failure, wrapped.
 */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
