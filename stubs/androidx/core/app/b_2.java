package androidx.core.app;

import android.app.Activity;

/**
 * Thin stand-in for ActivityCompat under its obfuscated name: e(activity, permission) is
 * shouldShowRequestPermissionRationale.
 */
public final class b_2 {
    private b_2() {
    }

    public static boolean e(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
