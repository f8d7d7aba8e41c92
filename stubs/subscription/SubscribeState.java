package subscription;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import sync.SyncTask;

/**
 * Stand-in for Crashlytics' serializable keys map (Firebase is not served): the keys, marked
 * when they changed since the last write; the pending write; the user metadata it belongs to;
 * and whether these are the internal keys.
 */
public final class SubscribeState {
    public final AtomicMarkableReference<SubscriptionData> entries =
            new AtomicMarkableReference<>(new SubscriptionData(), false);
    public final AtomicReference<Runnable> resetRef = new AtomicReference<>(null);
    public final SyncTask task;
    public final boolean mode;

    public SubscribeState(SyncTask task, boolean internal) {
        this.task = task;
        this.mode = internal;
    }
}
