package app.menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for appcompat's cascading popup entry (its class is not public): the menu one popup
 * shows.
 */
public class MenuInfo {
    public final MenuBuilder menu;

    public MenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
