package widgets;

/**
 * Runs the wrapped task when the handler gets to it. Kind 0 runs it as it is.
 */
public final class PostRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public PostRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
