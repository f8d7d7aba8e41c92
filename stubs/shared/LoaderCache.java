package shared;

/**
 * Stand-in for Glide's ModelCache: a small LRU cache of built URLs, by maximum size.
 */
public final class LoaderCache {
    public final android.util.LruCache<Object, Object> cache;

    public LoaderCache(int size) {
        this.cache = new android.util.LruCache<>(Math.max(1, size));
    }
}
