package app.misc;

import app.animation.FloatVector;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the animation library's frame-driven float animator that AnimationContinuation and
 * FrameUpdateLambda work on: the value, its velocity, the last frame time and the animation curve.
 */
public class FrameAnimator {

    public static final FloatVector ZERO = new FloatVector(0.0f);

    public float currentValue;

    public FloatVector velocity = new FloatVector(0.0f);

    public long lastFrameNanos = Long.MIN_VALUE;

    public Curve animation;

    /** The curve an animation follows. */
    public interface Curve {
        long durationNanos(FloatVector start, FloatVector end, FloatVector velocity);

        Object valueAt(long playTimeNanos, FloatVector start, FloatVector end, FloatVector velocity);

        Object velocityAt(long playTimeNanos, FloatVector start, FloatVector end, FloatVector velocity);
    }

    /** Runs the animation; the stand-in finishes at once. */
    public Object animate(Object animation, Object callback, Continuation continuation) {
        return null;
    }
}
