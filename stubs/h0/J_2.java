package h0;

import androidx.compose.ui.graphics.TransformOriginKt;

/**
 * Thin class for Compose's TransformOrigin under its obfuscated name: b is the center.
 */
public final class J_2 {
    public static final long b = TransformOriginKt.TransformOrigin(0.5F, 0.5F);

    private J_2() {
    }
}
