package material;

import androidx.compose.ui.Modifier;

import text.CustomTypography;

/**
 * Thin class for Material 3's Text under a readable name: text takes the same parameters as M.J0_2.b
 * (text, modifier, color, font size, letter spacing, alignment, line height, overflow, soft wrap,
 * max and min lines, style, composer, changed flags and defaults mask) and hands them on.
 */
public final class Texts {
    private Texts() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing,
            P0.g_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            CustomTypography style, P.p_2 composer, int changed, int changed1, int defaults) {
        M.J0_2.b(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
                minLines, style == null ? null : new E0.w_2(style.style), composer, changed, changed1, defaults);
    }
}
