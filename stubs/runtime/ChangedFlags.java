package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose's changed-flags helper under a readable name: update is updateChangedFlags.
 */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
