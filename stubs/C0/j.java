package C0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/**
 * Thin class for Compose's Modifier.semantics under its obfuscated name.
 */
public final class j {
    private j() {
    }

    public static b0.n_2 a(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return b0.n_2.of(SemanticsModifierKt.semantics(b0.n_2.unwrap(modifier), mergeDescendants, properties));
    }
}
