package app.nodes;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

/**
 * Thin class for Compose's ContentDrawScope under a readable name: drawContent draws the content;
 * canvasScope.drawContext is its draw context (a com.google.android.gms.common.internal.v_2 of
 * kind 40).
 */
public final class DrawScope {
    public final ContentDrawScope scope;
    public final CanvasScope canvasScope;

    public DrawScope(ContentDrawScope scope) {
        this.scope = scope;
        this.canvasScope = new CanvasScope(new com.google.android.gms.common.internal.v_2(scope.getDrawContext()));
    }

    public void drawContent() {
        scope.drawContent();
    }

    /** The canvas draw scope behind a draw scope: holds its draw context. */
    public static final class CanvasScope {
        public final com.google.android.gms.common.internal.v_2 drawContext;

        public CanvasScope(com.google.android.gms.common.internal.v_2 drawContext) {
            this.drawContext = drawContext;
        }
    }
}
