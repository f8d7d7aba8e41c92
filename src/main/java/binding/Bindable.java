package binding;

/**
 * A list row that shows one data item: bind fills the row, recycle stops its pending work.
 */
public interface Bindable {
    void bind(Object item);

    void recycle();
}
