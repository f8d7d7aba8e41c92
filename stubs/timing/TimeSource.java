package timing;

import android.os.SystemClock;

/**
 * Stand-in for the clocks of Google's transport runtime (not served), picked by kind: 8 is the
 * uptime clock (time since boot), any other kind the wall clock.
 */
public final class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return this.kind == 8 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
