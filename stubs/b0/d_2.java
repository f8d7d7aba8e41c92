package b0;

import androidx.compose.ui.Alignment;

/**
 * Thin class for Compose's Alignment.Horizontal under its obfuscated name: carries the alignment.
 */
public final class d_2 {
    public final Alignment.Horizontal alignment;

    public d_2(Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }
}
