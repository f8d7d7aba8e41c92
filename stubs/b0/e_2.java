package b0;

import androidx.compose.ui.Alignment;

/**
 * Thin class for Compose's Alignment.Vertical under its obfuscated name: carries the alignment.
 */
public final class e_2 {
    public final Alignment.Vertical alignment;

    public e_2(Alignment.Vertical alignment) {
        this.alignment = alignment;
    }
}
