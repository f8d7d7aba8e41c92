package app.buckets;

import java.util.LinkedHashMap;

/**
 * A map from a key to the bucket of values kept under it.
 */
public final class BucketMap extends LinkedHashMap<Object, Object> {
    public static BucketMap create() {
        return new BucketMap();
    }
}
