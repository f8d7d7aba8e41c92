package tap;

/**
 * Tap tempo: the time between taps gives a tempo. A tap after a long pause starts over
 * (enabled false for that update), so only taps in a steady run count.
 */
public final class TapTimer {
    /** Wall-clock time of the last tap, in ms. */
    public long lastTapTime;
    /** Whether the last tap continues the run (false starts a new one). */
    public boolean enabled;
    /** Taps counted in the current run. */
    public int taps;
    /** Average ms between taps in the current run, 0 until there are two taps. */
    public long averageInterval;
    private long totalInterval;

    /** Counts a tap made now. */
    public final void update() {
        long now = System.currentTimeMillis();
        if (!this.enabled || this.taps == 0) {
            this.taps = 1;
            this.totalInterval = 0;
            this.averageInterval = 0;
            return;
        }
        this.totalInterval += now - this.lastTapTime;
        this.taps++;
        this.averageInterval = this.totalInterval / (this.taps - 1);
    }

    /** The tempo of the current run in beats per minute, or 0 before the second tap. */
    public final int bpm() {
        return this.averageInterval > 0 ? (int) (60000 / this.averageInterval) : 0;
    }
}
