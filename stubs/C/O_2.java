package C;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * Thin class for Compose's RowScope.weight under its obfuscated name: a() is Modifier.weight(1f)
 * inside a Row.
 */
public final class O_2 {
    private O_2() {
    }

    public static b0.n_2 a() {
        return b0.n_2.of(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
    }
}
