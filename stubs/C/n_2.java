package C;

import androidx.compose.foundation.layout.BoxKt;

import P.p_2;

/**
 * Thin class for Compose's BoxKt under its obfuscated name: b is rememberBoxMeasurePolicy.
 */
public final class n_2 {
    private n_2() {
    }

    public static u0.G_2 b(b0.f_2 alignment, boolean propagateMinConstraints, p_2 composer) {
        return new u0.G_2(BoxKt.rememberBoxMeasurePolicy(alignment.alignment, propagateMinConstraints, composer, 0));
    }
}
