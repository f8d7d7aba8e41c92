package app.buckets;

/**
 * Makes the buckets of a BucketMap.
 */
public final class BucketFactory {
    private BucketFactory() {
    }

    public static ValueBucket newBucket(int initialCapacity) {
        return new ValueBucket(initialCapacity);
    }
}
