package P0;

import androidx.compose.ui.text.style.TextAlign;

import composeadapters.Calls;

/**
 * Thin class for Compose's TextAlign under its obfuscated name: the alignment's value (1 left, 2
 * right, 3 center, 4 justify, 5 start, 6 end).
 */
public final class g_2 {
    public final int a;

    public g_2(int value) {
        this.a = value;
    }

    /** The alignment as Compose takes it. */
    public final TextAlign toTextAlign() {
        return (TextAlign) Calls.call(TextAlign.class, "box-impl", a);
    }
}
