package E0;

import androidx.compose.ui.text.TextStyle;

/**
 * Thin class for Compose's TextStyle under its obfuscated name: carries the text style.
 */
public final class w_2 {
    public final TextStyle style;

    public w_2(TextStyle style) {
        this.style = style;
    }
}
