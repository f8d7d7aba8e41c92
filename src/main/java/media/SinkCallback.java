package media;

import android.app.Service;

import app.media.ResultCallback;

/**
 * Called when a split track's result has been saved. Kind 1: the service that made the split
 * stops itself.
 */
public final class SinkCallback implements ResultCallback {
    public final Object target;
    public final int kind;

    public SinkCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind == 1) {
            ((Service) this.target).stopSelf();
        }
        return kotlin.Unit.INSTANCE;
    }
}
