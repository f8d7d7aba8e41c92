package app.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Thin hand-on to ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkPermission(Context context, String permission) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
