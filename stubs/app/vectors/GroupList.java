package app.vectors;

/**
 * A growable list kept in an array (Compose's MutableVector): items holds size elements in order.
 */
public final class GroupList {
    public Object[] items;
    public int size;

    public GroupList(Object[] items) {
        this.items = items;
    }

    public void add(Object item) {
        if (this.size == this.items.length) {
            this.items = java.util.Arrays.copyOf(this.items, Math.max(4, this.size * 2));
        }
        this.items[this.size++] = item;
    }

    public Object removeAt(int index) {
        Object removed = this.items[index];
        System.arraycopy(this.items, index + 1, this.items, index, this.size - index - 1);
        this.items[--this.size] = null;
        return removed;
    }
}
