package runnables;

import functional.Supplier;

/**
 * Runs a Supplier when posted (kind 1: a debounced pitch change from the shift dialog).
 */
public final class TaskRunnable implements Runnable {
    public final Supplier task;
    public final int kind;

    public TaskRunnable(Supplier task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.task.applyPitch();
    }
}
