package scheduling;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Firebase coroutine dispatcher made over an Executor (Firebase is not served):
 * it runs work on that executor.
 */
public final class ExecutorScheduler implements Executor {
    public final Executor executor;

    public ExecutorScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        this.executor.execute(command);
    }
}
