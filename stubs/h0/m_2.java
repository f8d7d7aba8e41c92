package h0;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * Thin class for Compose's color and shape helpers under their obfuscated name: c(argb) is
 * Color(argb) and a is RectangleShape.
 */
public final class m_2 {
    public static final c5.e_2 a = new c5.e_2(RectangleShapeKt.getRectangleShape());

    private m_2() {
    }

    public static long c(long argb) {
        return ColorKt.Color(argb);
    }
}
