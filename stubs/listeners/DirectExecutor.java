package listeners;

import java.util.concurrent.Executor;

/**
 * Thin stand-in for the Firebase / Play services direct executor: runs each task at once on the
 * calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
