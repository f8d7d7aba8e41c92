package platform;

import android.util.LruCache;

/**
 * Stand-in for a small platform-backed cache (API 28 and up) holding at most maxSize entries.
 */
public final class PlatformCache extends LruCache<Object, Object> {
    public PlatformCache(int maxSize) {
        super(maxSize);
    }
}
