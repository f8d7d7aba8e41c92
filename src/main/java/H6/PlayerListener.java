package H6;

/**
 * A view that follows which entry of a list is selected; setSelectedIndex(-1) clears the
 * selection.
 */
public interface PlayerListener {
    void setSelectedIndex(int index);
}
