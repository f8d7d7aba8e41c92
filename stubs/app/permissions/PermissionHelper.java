package app.permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Thin hand-on to ContextCompat.checkSelfPermission, under the name the sound-pack store uses.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
