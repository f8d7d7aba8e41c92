package collection;

/**
 * Compose's MutableVector under a renamed name: items holds size elements in order.
 */
public final class ActionQueue {
    public Object[] items = new Object[16];
    public int size;

    public void add(Object item) {
        if (this.size == this.items.length) {
            this.items = java.util.Arrays.copyOf(this.items, this.size * 2);
        }
        this.items[this.size++] = item;
    }

    public void clear() {
        java.util.Arrays.fill(this.items, 0, this.size, null);
        this.size = 0;
    }
}
