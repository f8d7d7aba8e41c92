package positions;

/**
 * Stand-in for a library record that carries its index in a list.
 */
public class IndexedItem {

    public int index;
}
