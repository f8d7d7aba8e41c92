package navbar;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

/** Stand-in for material's bottom navigation item view: the menu item it shows. */
public class MenuItemView extends FrameLayout {
    public MenuItemImpl itemData;

    public MenuItemView(Context context) {
        super(context);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
