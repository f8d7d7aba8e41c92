package c5;

import androidx.compose.ui.graphics.Shape;

/**
 * Thin class for Compose's Shape under its obfuscated name: it carries the real shape, which the
 * other thin classes hand on to Compose.
 */
public class e_2 {
    public final Shape shape;

    public e_2(Shape shape) {
        this.shape = shape;
    }

    /** The real shape of s (null stays null). */
    public static Shape unwrap(e_2 s) {
        return s == null ? null : s.shape;
    }
}
