package app.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for appcompat's cascading menu popup (its class is not public): the hover handler and
 * the menus it shows (MenuInfo entries), outermost first.
 */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList showingMenus = new ArrayList();
    public boolean closeImmediately;
}
