package pool;

import java.util.ArrayDeque;

/**
 * A pool whose idle entries expire (OkHttp's connection pool, renamed): at most maxIdle idle
 * entries are kept, each for idleTimeoutNanos; running tells whether its cleanup loop runs.
 */
public final class ExpiringPool {
    public final ArrayDeque<PoolEntry> entries = new ArrayDeque<>();
    public final int maxIdle;
    public final long idleTimeoutNanos;
    public boolean running;

    public ExpiringPool(int maxIdle, long idleTimeoutNanos) {
        this.maxIdle = maxIdle;
        this.idleTimeoutNanos = idleTimeoutNanos;
    }

    /** How many users still hold entry at now (OkHttp's allocation count); 0 when it is idle. */
    public long idleRemaining(PoolEntry entry, long now) {
        return 0;
    }
}
