package y;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/**
 * Thin class for Compose's easings under their obfuscated name: a is FastOutSlowInEasing.
 */
public final class z_2 {
    public static final Easing a = EasingKt.getFastOutSlowInEasing();

    private z_2() {
    }
}
