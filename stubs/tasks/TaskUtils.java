package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Tasks helpers.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** Runs the callable on the executor; the returned task is complete once it has run. */
    public static SimpleTask call(Callable<?> callable, Executor executor) {
        final SimpleTask[] task = new SimpleTask[1];
        executor.execute(() -> {
            try {
                task[0] = SimpleTask.forResult(callable.call());
            } catch (Exception e) {
                task[0] = SimpleTask.forError(e);
            }
        });
        return task[0] != null ? task[0] : SimpleTask.forResult(null);
    }

    public static SimpleTask forResult(Object result) {
        return SimpleTask.forResult(result);
    }
}
