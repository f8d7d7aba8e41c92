package touch;

/**
 * Marks a row holder that can be picked up and dragged (ItemTouchHelper); the defaults do nothing
 * when the row is picked up or put down.
 */
public interface ItemTouchViewHolder {
    default void onItemSelected() {
    }

    default void onItemClear() {
    }
}
