package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's DiskCacheStrategy values under a renamed name: DEFAULT is AUTOMATIC.
 */
public final class CachePolicy {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;

    private CachePolicy() {
    }
}
