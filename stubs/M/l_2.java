package M;

import androidx.compose.material3.ColorScheme;

import composeadapters.Calls;

/**
 * Thin class for Material 3's ColorScheme under its obfuscated name: the colours keep their
 * declaration order, so s is onSurfaceVariant (packed as a long).
 */
public final class l_2 {
    public final ColorScheme scheme;
    public final long s;

    public l_2(ColorScheme scheme) {
        this.scheme = scheme;
        this.s = (Long) Calls.callOn(scheme, "getOnSurfaceVariant-0d7_KjU");
    }
}
