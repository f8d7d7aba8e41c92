package dispatch;

import tasks.TaskController;

/**
 * Runnable that the minified build shares between uses, picked by kind; kind 24 refreshes a
 * TaskController.
 */
public final class ActivityHolder implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.kind == 24) {
            ((TaskController) this.target).refresh();
            return;
        }
        throw new IllegalStateException("Unknown kind " + this.kind);
    }
}
