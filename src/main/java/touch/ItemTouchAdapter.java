package touch;

/**
 * An adapter whose rows can be dragged to a new place or swiped away (ItemTouchHelper's moves,
 * handed on by the list's touch callback).
 */
public interface ItemTouchAdapter {
    /** The row at fromPosition was dragged to toPosition. */
    void onItemMove(int fromPosition, int toPosition);

    /** The row at position was swiped away. */
    void onItemDismiss(int position);
}
