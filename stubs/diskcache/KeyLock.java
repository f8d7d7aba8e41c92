package diskcache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock one cache key is written under and how many writers hold it (Glide's
 * DiskCacheWriteLocker.WriteLock, renamed).
 */
public final class KeyLock {
    public final Lock mutex = new ReentrantLock();
    public int holders;
}
