package b0;

import androidx.compose.ui.Modifier;

/**
 * Thin class for Compose's Modifier.Companion (the empty modifier) under its obfuscated name: a is
 * the one instance.
 */
public final class k extends n_2 {
    public static final k a = new k();

    private k() {
        super(Modifier.Companion);
    }
}
