package b0;

import androidx.compose.ui.Modifier;

/**
 * Thin class for Compose's composed-modifier helpers under their obfuscated name: b(modifier,
 * factory) adds the modifier the factory makes.
 */
public final class a_2 {
    private a_2() {
    }

    public static n_2 b(Modifier modifier, C.D_2 factory) {
        return n_2.of(factory.applyTo(n_2.unwrap(modifier)));
    }
}
