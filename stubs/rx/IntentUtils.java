package rx;

import tasks.TaskResult;

/**
 * Stand-in for Google Play services' Tasks.forResult (not served): a task already done with the
 * value.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    public static TaskResult of(Object result) {
        TaskResult task = new TaskResult();
        task.setResult(result);
        return task;
    }
}
