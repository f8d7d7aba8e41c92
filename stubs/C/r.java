package C;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

import P.p_2;

/**
 * Thin class for Compose's ColumnKt under its obfuscated name: a is columnMeasurePolicy.
 */
public final class r {
    private r() {
    }

    public static u0.G_2 a(d_2 arrangement, b0.d_2 alignment, p_2 composer) {
        return new u0.G_2(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) arrangement.arrangement,
                alignment.alignment, composer, 0));
    }
}
