package viewsupport;

import android.view.View;

/**
 * Thin helper that hands on to androidx ViewCompat for a view's z.
 */
public final class ViewElevation {

    private ViewElevation() {
    }

    public static float getZ(View view) {
        return androidx.core.view.ViewCompat.getZ(view);
    }
}
