package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Thin hand-on to ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or DENIED (-1). */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
