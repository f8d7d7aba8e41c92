package app.runtime;

import java.util.concurrent.Executor;

/**
 * Guava's direct executor under a renamed name: runs each task at once on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
