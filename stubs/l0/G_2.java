package l0;

import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * Thin class for Compose's vector defaults under their obfuscated name: a is the default path fill
 * type.
 */
public final class G_2 {
    public static final int a = VectorKt.getDefaultFillType();

    private G_2() {
    }
}
