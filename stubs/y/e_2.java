package y;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;

/**
 * Thin class for Compose's animation spec factories under their obfuscated name: l is tween and k
 * spring, each with Kotlin's defaults mask (bit 0 the first parameter).
 */
public final class e_2 {
    private e_2() {
    }

    /** tween(durationMillis, delayMillis = 0, easing); bit 1 of mask leaves the delay at 0. */
    public static f0_2 l(int durationMillis, int mask, Easing easing) {
        return new f0_2(AnimationSpecKt.tween(durationMillis, 0, easing));
    }

    /** spring with default damping (no bounce) and stiffness (medium), as mask 3 asks, and the given visibility threshold. */
    public static l_2 k(int mask, float visibilityThreshold) {
        return new l_2(AnimationSpecKt.spring(1.0F, 1500.0F, visibilityThreshold));
    }
}
