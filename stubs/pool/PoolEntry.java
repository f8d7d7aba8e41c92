package pool;

/**
 * An entry of an ExpiringPool (OkHttp's pooled connection): the pooled resource and when it was
 * last used.
 */
public final class PoolEntry {
    public final Object resource;
    public long lastUsedNanos;

    public PoolEntry(Object resource, long lastUsedNanos) {
        this.resource = resource;
        this.lastUsedNanos = lastUsedNanos;
    }
}
