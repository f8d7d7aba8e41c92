package M;

import androidx.compose.material3.TextKt;
import androidx.compose.ui.Modifier;

import composeadapters.Calls;

import E0.w_2;
import P.p_2;
import P0.g_2;

/**
 * Thin class for Material 3's Text under its obfuscated name. b keeps the parameters the app sets
 * (text, modifier, color, font size, letter spacing, alignment, line height, overflow, soft wrap,
 * max and min lines, style) and passes the rest as defaults; the defaults mask is Text's own.
 */
public final class J0_2 {
    /** Default bits of the parameters b does not take: font style, weight, family, decoration, onTextLayout. */
    private static final int DROPPED_DEFAULTS = (1 << 4) | (1 << 5) | (1 << 6) | (1 << 8) | (1 << 15);

    private J0_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, long letterSpacing,
            g_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            w_2 style, p_2 composer, int changed, int changed1, int defaults) {
        Calls.call(TextKt.class, "Text--4IGK_g", text, modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier),
                color, fontSize, null, null, null, letterSpacing, null,
                textAlign == null ? null : textAlign.toTextAlign(), lineHeight, overflow, softWrap, maxLines, minLines,
                null, style == null ? null : style.style, composer, changed, changed1, defaults | DROPPED_DEFAULTS);
    }
}
