package m4;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * AndroidX's WindowCompat under an obfuscated name: v(window, fits) is
 * setDecorFitsSystemWindows.
 */
public final class b_2 {
    private b_2() {
    }

    public static void v(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
