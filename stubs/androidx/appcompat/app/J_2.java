package androidx.appcompat.app;

import android.view.Window;

/**
 * Stand-in for appcompat's ToolbarActionBar (not public): b holds the window callback z that
 * menu item clicks go to.
 */
public class J_2 {
    public Holder b;
    /** The decor toolbar (mDecorToolbar). */
    public androidx.appcompat.widget.DecorToolbar a;

    /** The action bar's state: z is the window callback. */
    public static class Holder {
        public Window.Callback z;
    }
}
