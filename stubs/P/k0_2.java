package P;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.PathNode;

/**
 * Thin class for Compose's PathBuilder under its obfuscated name: z holds the nodes; l is moveTo,
 * h curveTo, i horizontalLineTo, j horizontalLineToRelative, p verticalLineTo, q
 * verticalLineToRelative and d close.
 */
public final class k0_2 {
    public final ArrayList z;

    public k0_2(int capacity) {
        z = new ArrayList(capacity * 16);
    }

    public void l(float x, float y) {
        z.add(new PathNode.MoveTo(x, y));
    }

    public void h(float x1, float y1, float x2, float y2, float x3, float y3) {
        z.add(new PathNode.CurveTo(x1, y1, x2, y2, x3, y3));
    }

    public void i(float x) {
        z.add(new PathNode.HorizontalTo(x));
    }

    public void j(float dx) {
        z.add(new PathNode.RelativeHorizontalTo(dx));
    }

    public void p(float y) {
        z.add(new PathNode.VerticalTo(y));
    }

    public void q(float dy) {
        z.add(new PathNode.RelativeVerticalTo(dy));
    }

    public void d() {
        z.add(PathNode.Close.INSTANCE);
    }
}
