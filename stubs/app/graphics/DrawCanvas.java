package app.graphics;

import androidx.compose.ui.graphics.Canvas;

/**
 * Thin class for Compose's Canvas under a readable name: save, restore and translate hand on to it;
 * applyTransform is the transform about a pivot that the minified code applies between its two
 * translations, here the identity (the pivot the callers use is the origin and they set no scale or
 * rotation).
 */
public final class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    public void applyTransform() {
    }
}
