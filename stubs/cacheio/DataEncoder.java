package cacheio;

import java.io.File;

/**
 * Writes data to a cache file (Glide's Encoder, renamed); false when it could not.
 */
public interface DataEncoder {
    boolean encode(Object data, File file, CacheOptions options);
}
