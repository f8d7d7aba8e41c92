package y;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TwoWayConverter;

import P.R0_2;
import P.p_2;

/**
 * Thin class for Compose's animate*AsState under its obfuscated name: a_3 is the default spring
 * spec, a(target, converter, spec, threshold, label, ...) is animateValueAsState.
 */
public final class h_2 {
    /** The spring animateFloatAsState uses when given no spec. */
    public static final DefaultSpring a_3 = new DefaultSpring();

    private h_2() {
    }

    public static R0_2 a(float targetValue, TwoWayConverter converter, l_2 spec, float visibilityThreshold,
            String label, p_2 composer, int changed, int defaults) {
        return new R0_2(AnimateAsStateKt.animateValueAsState(targetValue, converter, spec.spec, visibilityThreshold,
                label, null, composer, changed, defaults));
    }

    /** The default spring, as a spec and as a SpringSpec. */
    public static final class DefaultSpring extends l_2 implements S_2 {
        DefaultSpring() {
            super(AnimationSpecKt.spring(1.0F, 1500.0F, null));
        }
    }
}
