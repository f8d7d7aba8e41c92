package u0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/**
 * Thin class for Compose's LayoutKt under its obfuscated name: h(modifier) is materializerOf, the
 * function that applies the modifier to the layout node being composed.
 */
public final class T_2 {
    private T_2() {
    }

    public static X.b_2 h(Modifier modifier) {
        return new X.b_2(LayoutKt.materializerOf(modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier)));
    }
}
