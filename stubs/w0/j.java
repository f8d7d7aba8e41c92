package w0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Thin class for Compose's ComposeUiNode under its obfuscated name: y_3 is its companion.
 */
public final class j {
    public static final ComposeUiNode.Companion y_3 = ComposeUiNode.Companion;

    private j() {
    }
}
