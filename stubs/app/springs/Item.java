package app.springs;

/**
 * An item an ItemProvider gives out.
 */
public interface Item {
}
