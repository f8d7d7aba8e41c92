package text;

import androidx.compose.ui.text.TextStyle;

/**
 * Thin class for Compose's TextStyle under a readable name: carries the text style.
 */
public final class CustomTypography {
    public final TextStyle style;

    public CustomTypography(TextStyle style) {
        this.style = style;
    }
}
