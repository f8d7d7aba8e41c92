package C;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

import P.p_2;

/**
 * Thin class for Compose's RowKt under its obfuscated name: a is rowMeasurePolicy.
 */
public final class N_2 {
    private N_2() {
    }

    public static u0.G_2 a(d_2 arrangement, b0.e_2 alignment, p_2 composer) {
        return new u0.G_2(RowKt.rowMeasurePolicy((Arrangement.Horizontal) arrangement.arrangement, alignment.alignment,
                composer, 0));
    }
}
