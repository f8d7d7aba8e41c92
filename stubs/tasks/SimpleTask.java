package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Play services Task that is already complete: it holds its result or its error,
 * and continuations run on the given executor.
 */
public final class SimpleTask {
    public final Object result;
    public final Exception error;

    private SimpleTask(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static SimpleTask forResult(Object result) {
        return new SimpleTask(result, null);
    }

    public static SimpleTask forError(Exception error) {
        return new SimpleTask(null, error);
    }

    public boolean isSuccessful() {
        return error == null;
    }

    /** Runs the continuation with the result if this task succeeded. */
    public SimpleTask onSuccessTask(Executor executor, Continuation continuation) {
        if (error != null) {
            return this;
        }
        final SimpleTask[] next = new SimpleTask[1];
        executor.execute(() -> next[0] = continuation.then(result));
        return next[0] != null ? next[0] : forResult(null);
    }

    /** What runs after a successful task. */
    public interface Continuation {
        SimpleTask then(Object result);
    }
}
