package app.window;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Lets a screen draw edge to edge. The code calls the one operation under several names; each
 * hands on to WindowCompat.setDecorFitsSystemWindows, where false means the content is laid out
 * behind the system bars and the screen applies the insets itself.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setEdgeToEdge(Window window, boolean decorFitsSystemWindows) {
        setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setLightStatusBar(Window window, boolean decorFitsSystemWindows) {
        setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setWindowFlag(Window window, boolean decorFitsSystemWindows) {
        setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
