package app.springs;

import android.view.MenuItem;

import app.menu.MenuBuilder;

/**
 * Told about a menu: an item was selected, or the menu is about to be shown.
 */
public interface OnChangeListener {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onPreparePanel(MenuBuilder menu);
}
