package sync;

import java.util.concurrent.atomic.AtomicMarkableReference;

import subscription.SubscriptionApi;

/**
 * Stand-in for Crashlytics' user metadata (Firebase is not served): the session it belongs to
 * (key), the store it is written to, and the user id, marked when it changed since the last write.
 */
public final class SyncTask {
    public final String key;
    public final SubscriptionApi store;
    public final AtomicMarkableReference<String> marked = new AtomicMarkableReference<>(null, false);

    public SyncTask(String key, SubscriptionApi store) {
        this.key = key;
        this.store = store;
    }
}
