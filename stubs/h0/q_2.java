package h0;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import composeadapters.Calls;

/**
 * Thin class for Compose's Color under its obfuscated name: a boxed color (a is its value), the
 * named colors b (black), c (white), d (red), e (green) and g (transparent), and b(color, alpha),
 * the color with another alpha.
 */
public final class q_2 {
    public static final long b = ColorKt.Color(0xFF000000L);
    public static final long c = ColorKt.Color(0xFFFFFFFFL);
    public static final long d = ColorKt.Color(0xFFFF0000L);
    public static final long e = ColorKt.Color(0xFF00FF00L);
    public static final long g = ColorKt.Color(0x00000000L);

    public final long a;

    public q_2(long value) {
        this.a = value;
    }

    public static long b(long color, float alpha) {
        return (Long) Calls.call(Color.class, "copy-wmQWz5c$default", color, alpha, 0.0F, 0.0F, 0.0F, 14, null);
    }

    /** The color as Compose's own boxed Color. */
    public Color toColor() {
        return (Color) Calls.call(Color.class, "box-impl", a);
    }
}
