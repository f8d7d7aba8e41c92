package G;

import androidx.compose.ui.graphics.Shape;

/**
 * Thin class for Compose's RoundedCornerShape under its obfuscated name.
 */
public final class d_2 extends c5.e_2 {
    public d_2(Shape shape) {
        super(shape);
    }
}
