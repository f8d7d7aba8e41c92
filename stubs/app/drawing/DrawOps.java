package app.drawing;

import androidx.compose.ui.graphics.OutlineKt;

import app.graphics.Brush;
import app.graphics.Shape;
import app.nodes.DrawScope;

import composeadapters.Calls;

/**
 * Compose's outline drawing under a readable name: draw fills the shape's outline with the brush
 * (drawOutline with its default alpha, style, colour filter and blend mode).
 */
public final class DrawOps {
    private DrawOps() {
    }

    public static void draw(DrawScope scope, Shape shape, Brush brush) {
        Calls.call(OutlineKt.class, "drawOutline-hn5TExg$default", scope.scope, shape.outline, brush.brush, 0.0F, null,
                null, 0, 0x3c, null);
    }
}
