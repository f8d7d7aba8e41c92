package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Hands out ActionMenuView's package-private menu collaborators (its item click listener and the
 * menu callback set through setMenuCallbacks) to code outside this package.
 */
public final class ActionMenuViewAccess {
    private ActionMenuViewAccess() {
    }

    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }
}
