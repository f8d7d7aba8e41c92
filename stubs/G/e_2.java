package G;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

import composeadapters.Calls;

/**
 * Thin class for Compose's RoundedCornerShape factory under its obfuscated name: a(radius) rounds
 * every corner by radius dp.
 */
public final class e_2 {
    private e_2() {
    }

    public static d_2 a(float radius) {
        return new d_2((Shape) Calls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", radius));
    }
}
