package ranking;

/**
 * Stand-in for a library record sorted by its order number.
 */
public class OrderedEntry {

    public int order;
}
