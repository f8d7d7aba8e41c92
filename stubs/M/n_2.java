package M;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;

/**
 * Thin class for Material 3's LocalColorScheme under its obfuscated name; P.p_2.k hands the value
 * back as an M.l_2.
 */
public final class n_2 {
    public static final CompositionLocal a = ColorSchemeKt.getLocalColorScheme();

    private n_2() {
    }
}
