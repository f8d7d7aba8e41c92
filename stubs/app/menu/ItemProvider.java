package app.menu;

import app.springs.Item;

/**
 * Gives the item at an index.
 */
public interface ItemProvider {
    Item get(int index);
}
