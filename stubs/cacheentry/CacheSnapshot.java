package cacheentry;

/**
 * A disk cache entry as read (Glide DiskLruCache's Value): payload holds its files.
 */
public final class CacheSnapshot {
    public final Object payload;

    public CacheSnapshot(Object payload) {
        this.payload = payload;
    }
}
