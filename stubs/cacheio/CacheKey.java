package cacheio;

/**
 * The key a disk cache entry is stored under (Glide's Key, renamed).
 */
public interface CacheKey extends com.bumptech.glide.load.Key {
}
