package app.helpers;

import androidx.core.util.Pools;

/**
 * AndroidX core's SynchronizedPool under a renamed name: the thread-safe pool behind a Glide
 * FactoryPools.threadSafe pool (see app.session.MediaSessionFactory), keeping up to maxPoolSize
 * released objects.
 */
public final class SessionHelper extends Pools.SynchronizedPool<Object> {
    public SessionHelper(int maxPoolSize) {
        super(maxPoolSize);
    }
}
