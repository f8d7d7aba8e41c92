package diskcache;

import android.support.v4.media.session.q_2;

import java.io.File;

import cacheio.CacheKey;

/**
 * A disk cache (Glide's DiskCache, renamed): get gives the cached file for a key or null, put
 * writes one through a writer (A the encoder, B the data, C the options).
 */
public interface DiskStore {
    File get(CacheKey key);

    void put(CacheKey key, q_2 writer);
}
