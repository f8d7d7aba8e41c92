package l0;

import androidx.compose.ui.graphics.vector.PathNode;

/**
 * Thin class for Compose's PathNode.RelativeCurveTo under its obfuscated name (a cubic curve by
 * offsets from the current point).
 */
public final class s_2 {
    public final PathNode node;

    public s_2(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        node = new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3);
    }
}
