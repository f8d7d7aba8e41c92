package C;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

/**
 * Thin class for Compose's window-insets padding factories under their obfuscated name: kind 3 pads
 * the content clear of the system bars.
 */
public final class D_2 {
    public final int kind;
    public final int sides;

    public D_2(int kind, int sides) {
        this.kind = kind;
        this.sides = sides;
    }

    /** The padding modifier, after modifier. */
    public Modifier applyTo(Modifier modifier) {
        return WindowInsetsPadding_androidKt.systemBarsPadding(modifier);
    }
}
