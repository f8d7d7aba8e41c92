package views;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Renamed member of androidx core's ViewCompat: get is getRootWindowInsets.
 */
public final class RootInsets {
    private RootInsets() {
    }

    public static WindowInsetsCompat get(View view) {
        return androidx.core.view.ViewCompat.getRootWindowInsets(view);
    }
}
