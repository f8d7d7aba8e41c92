package compat;

import android.util.LruCache;

/**
 * Stand-in for the compat cache used below API 28, holding at most maxSize entries.
 */
public final class CompatCache extends LruCache<Object, Object> {
    public CompatCache(int maxSize) {
        super(maxSize);
    }
}
