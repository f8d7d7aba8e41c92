package app.tasks;

/**
 * Stand-in for Play services' timed wake lock wrapper (not served): counts acquisitions; the
 * timeout runnable force-releases it.
 */
public class WakeLockHolder {
    public final Object lock = new Object();
    public String tag;
    public int state;
    public int count;

    public boolean isHeld() {
        synchronized (this.lock) {
            return this.count > 0;
        }
    }

    public void forceRelease() {
        synchronized (this.lock) {
            this.count = 0;
        }
    }

    public void release() {
        synchronized (this.lock) {
            if (this.count > 0) {
                this.count--;
            }
        }
    }
}
