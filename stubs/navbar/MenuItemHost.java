package navbar;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** Stand-in for material's navigation bar menu view: its menu and presenter. */
public class MenuItemHost {
    public MenuBuilder menu;
    public MenuPresenter presenter;
}
