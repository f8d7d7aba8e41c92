package animation;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

/**
 * Compose's VectorizedAnimationSpec under the app's member names: compute is getValueFromNanos,
 * mapValue getVelocityFromNanos and combine getEndVelocity.
 */
public interface VectorAnimation extends VectorizedAnimationSpec {
    AnimationVector compute(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector mapValue(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector combine(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    @Override
    default AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return compute(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    default AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return mapValue(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * Compose's own default takes the end velocity from getVelocityFromNanos at the spec's
     * duration; here it comes from combine instead, so the two can disagree.
     */
    @Override
    default AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return combine(initialValue, targetValue, initialVelocity);
    }
}
