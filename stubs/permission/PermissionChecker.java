package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Thin stand-in for an obfuscated name of AndroidX's ContextCompat permission check.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** ContextCompat.checkSelfPermission: 0 when granted. */
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
