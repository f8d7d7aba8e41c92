package dispatch;

import android.util.LruCache;

/**
 * Stand-in for the small cache Google Play services keeps beside its main-thread handler: a
 * least-recently-used cache of the given size.
 */
public final class DispatchCache extends LruCache<Object, Object> {
    public DispatchCache(int maxSize) {
        super(maxSize);
    }
}
