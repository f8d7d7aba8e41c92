package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

/**
 * Hands out Toolbar's package-private menu collaborators (its menu host helper and the menu
 * callback set through setMenuCallbacks) to code outside this package.
 */
public final class ToolbarMenuAccess {
    private ToolbarMenuAccess() {
    }

    public static MenuHostHelper menuHostHelper(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }

    public static MenuBuilder.Callback menuBuilderCallback(Toolbar toolbar) {
        return toolbar.mMenuBuilderCallback;
    }
}
