package tap;

/**
 * Tap tempo: the time between taps gives a tempo. A tap within 300 ms of the last one (enabled)
 * is a bounce, not a beat; a tap after more than 2 s starts a new run.
 */
public final class TapTimer {
    /** Wall-clock time of the last tap, in ms. */
    public long lastTapTime;
    /** Whether the last tap came within 300 ms of the one before (a bounce, not counted). */
    public boolean enabled;
    /** Taps counted in the current run. */
    public int taps;
    /** Average ms between taps in the current run, 0 until there are two taps. */
    public long averageInterval;
    private long totalInterval;

    /** Counts a tap made now, before lastTapTime moves to it. */
    public final void update() {
        if (this.enabled) {
            return;
        }
        long interval = System.currentTimeMillis() - this.lastTapTime;
        if (this.taps == 0 || interval > 2000) {
            this.taps = 1;
            this.totalInterval = 0;
            this.averageInterval = 0;
            return;
        }
        this.totalInterval += interval;
        this.taps++;
        this.averageInterval = this.totalInterval / (this.taps - 1);
    }

    /** The tempo of the current run in beats per minute, or 0 before the second tap. */
    public final int bpm() {
        return this.averageInterval > 0 ? (int) (60000 / this.averageInterval) : 0;
    }
}
