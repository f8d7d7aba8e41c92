package M;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;

/**
 * Thin class for Material 3's LocalTypography under its obfuscated name; P.p_2.k hands the value
 * back as a K0_2.
 */
public final class L0_2 {
    public static final CompositionLocal a = TypographyKt.getLocalTypography();

    private L0_2() {
    }
}
