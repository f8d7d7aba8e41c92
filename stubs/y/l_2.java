package y;

import androidx.compose.animation.core.AnimationSpec;

/**
 * Thin class for Compose's AnimationSpec under its obfuscated name; spec is the real one.
 */
public class l_2 {
    public final AnimationSpec spec;

    public l_2(AnimationSpec spec) {
        this.spec = spec;
    }
}
