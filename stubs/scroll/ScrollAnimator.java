package scroll;

/**
 * Stand-in for a list auto-scroll ramp (library internal, not served).
 */
public class ScrollAnimator {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public long rampDown;
    public float stopValue;
    public float velocity;

    public float valueAt(long now) {
        return 0.0F;
    }
}
