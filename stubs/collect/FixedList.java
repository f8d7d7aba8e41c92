package collect;

import java.util.AbstractList;
import java.util.List;

/**
 * An unmodifiable list (Guava's ImmutableList, renamed).
 */
public final class FixedList extends AbstractList {
    public final List<Object> items;

    /**
     * Wraps items without copying, unlike Guava's ImmutableList, which copies them.
     */
    public FixedList(List<Object> items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
