package b0;

import androidx.compose.ui.Alignment;

/**
 * Thin class for Compose's Alignment (two-dimensional) under its obfuscated name: carries the
 * alignment.
 */
public final class f_2 {
    public final Alignment alignment;

    public f_2(Alignment alignment) {
        this.alignment = alignment;
    }
}
