package app.pool;

import androidx.core.util.Pools;

/**
 * AndroidX core's SynchronizedPool under a renamed name: keeps up to maxPoolSize released objects
 * for reuse.
 */
public final class ObjectPool extends Pools.SynchronizedPool<Object> {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
