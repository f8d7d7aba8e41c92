package app.window;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Lets a screen draw edge to edge: hands on to WindowCompat.setDecorFitsSystemWindows, where false
 * means the content is laid out behind the system bars and the screen applies the insets itself.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
