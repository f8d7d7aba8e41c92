package diskcache;

import java.util.ArrayDeque;

/**
 * Released KeyLocks kept for reuse (Glide's WriteLockPool, renamed).
 */
public final class KeyLockPool {
    public final ArrayDeque<KeyLock> pool = new ArrayDeque<>();
}
