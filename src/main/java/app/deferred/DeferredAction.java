package app.deferred;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import app.menu.CascadingPopup;
import app.menu.MenuInfo;
import app.misc.MultiHandler;

/**
 * Posted by a MultiHandler over a CascadingPopup when a menu item is hovered: closes the next
 * shown submenu (if any), then opens the item's submenu without closing the menu (flags: 4 keeps
 * the menu open).
 */
public class DeferredAction implements Runnable {
    public final Object owner;
    public final MenuInfo next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int flags;

    public DeferredAction(Object owner, MenuInfo next, MenuItem item, MenuBuilder menu, int flags) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.flags = flags;
    }

    @Override
    public void run() {
        if (next != null) {
            // The popup closes the next submenu at once, without its exit animation.
            CascadingPopup popup = (CascadingPopup) ((MultiHandler) owner).payload;
            popup.closeImmediately = true;
            next.menu.close(false);
            popup.closeImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, flags);
        }
    }
}
