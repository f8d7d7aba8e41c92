package support;

/**
 * Stand-in for the clocks of Google's transport runtime (not served), which the minified build
 * merged into one class picked by kind: 9 is the wall clock, any other kind the uptime clock.
 */
public final class FontRequest {
    public final int kind;

    public FontRequest(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return this.kind == 9 ? System.currentTimeMillis() : android.os.SystemClock.elapsedRealtime();
    }
}
