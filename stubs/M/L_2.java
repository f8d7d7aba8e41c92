package M;

import androidx.compose.material3.IconKt;
import androidx.compose.ui.Modifier;

import composeadapters.Calls;

/**
 * Thin class for Material 3's Icon under its obfuscated name: b(icon, description, modifier, tint,
 * ...) draws an image vector.
 */
public final class L_2 {
    private L_2() {
    }

    public static void b(l0.f_2 icon, String contentDescription, Modifier modifier, long tint, P.p_2 composer,
            int changed, int defaults) {
        Calls.call(IconKt.class, "Icon-ww6aTOc", icon.vector, contentDescription,
                modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier), tint, composer, changed, defaults);
    }
}
