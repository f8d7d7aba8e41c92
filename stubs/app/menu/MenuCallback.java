package app.menu;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Stand-in for material's navigation menu adapter as the app reaches it: a flag that holds back
 * view updates, and the checked item.
 */
public class MenuCallback {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    public void setCheckedItem(MenuItemImpl item) {
        if (checkedItem != null && checkedItem != item) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
