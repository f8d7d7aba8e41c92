package y;

import androidx.compose.animation.core.AnimationSpec;

/**
 * Thin class for Compose's TweenSpec under its obfuscated name.
 */
public class f0_2 extends l_2 {
    public f0_2(AnimationSpec spec) {
        super(spec);
    }
}
