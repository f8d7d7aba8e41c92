package material;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composeadapters.Calls;

/**
 * Thin class for Material 3's Divider under a readable name: divider draws it with the given
 * colour; a null modifier and a zero thickness take Divider's defaults.
 */
public final class Dividers {
    private Dividers() {
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        int defaults = (modifier == null ? 1 : 0) | (thickness == 0.0F ? 2 : 0);
        Calls.call(DividerKt.class, "Divider-9IZ8Weo", modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier),
                thickness, color, composer, changed, defaults);
    }
}
