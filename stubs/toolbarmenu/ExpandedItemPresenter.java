package toolbarmenu;

import androidx.appcompat.view.menu.MenuItemImpl;

/** Stand-in for appcompat Toolbar's expanded action view presenter: the expanded item, if any. */
public class ExpandedItemPresenter {
    public MenuItemImpl expandedItem;
}
