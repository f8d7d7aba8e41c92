package app.graphics;

/**
 * Thin class for Compose's Brush under a readable name: carries the brush.
 */
public final class Brush {
    public final androidx.compose.ui.graphics.Brush brush;

    public Brush(androidx.compose.ui.graphics.Brush brush) {
        this.brush = brush;
    }
}
