package C;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * Thin class for Compose's ColumnScope.weight under its obfuscated name: a() is Modifier.weight(1f)
 * inside a Column.
 */
public final class s_2 {
    private s_2() {
    }

    public static b0.n_2 a() {
        return b0.n_2.of(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
    }
}
