package app.graphics;

import androidx.compose.ui.graphics.Outline;

/**
 * Thin class for a Compose shape as drawn: carries the shape's outline (its size already applied).
 */
public final class Shape {
    public final Outline outline;

    public Shape(Outline outline) {
        this.outline = outline;
    }
}
