package l0;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Thin class for Compose's ImageVector under its obfuscated name; vector is the real one.
 */
public final class f_2 {
    public final ImageVector vector;

    public f_2(ImageVector vector) {
        this.vector = vector;
    }
}
