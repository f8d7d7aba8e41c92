package app.buckets;

import java.util.ArrayList;

/**
 * The values kept under one key of a BucketMap.
 */
public final class ValueBucket extends ArrayList<Object> {
    public ValueBucket(int initialCapacity) {
        super(initialCapacity);
    }
}
