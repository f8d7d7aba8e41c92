package composeadapters;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.Modifier;

/**
 * Compose's border modifier (width in dp, brush, shape), whose own element class cannot be built
 * from Java: the modifier Modifier.border gives.
 */
public final class BorderModifierNodeElement extends b0.n_2 {
    public BorderModifierNodeElement(float width, h0.H_2 brush, c5.e_2 shape) {
        super((Modifier) Calls.call(BorderKt.class, "border-ziNgDLE", Modifier.Companion, width, brush.brush,
                shape.shape));
    }
}
