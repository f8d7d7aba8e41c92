package app.menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for material's navigation menu presenter as the app reaches it: its adapter, its menu,
 * and updateMenuView.
 */
public abstract class MenuPresenterItem implements MenuPresenter {
    public MenuCallback adapter;
    public MenuBuilder menu;
}
