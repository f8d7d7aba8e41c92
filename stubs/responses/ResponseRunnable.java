package responses;

import android.app.Application;

/**
 * Runnable that the minified build shares between uses, picked by kind; both kinds belong to
 * AndroidX core's ActivityRecreator: 15 tells the lifecycle callbacks (first) which activity token
 * is being recreated (second), 16 unregisters the callbacks (second) from the application (first).
 */
public final class ResponseRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public ResponseRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 15:
                ((androidx.core.app.c_2) this.first).currentlyRecreatingToken = this.second;
                return;
            case 16:
                ((Application) this.first).unregisterActivityLifecycleCallbacks(
                        (androidx.core.app.c_2) this.second);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
