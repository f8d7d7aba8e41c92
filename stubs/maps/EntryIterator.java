/*
 * Hands each call on to the wrapped iterator.
 */
package maps;

import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for SafeIterableMap's entry iterator (not served).
 */
public class EntryIterator implements Iterator<Map.Entry<Object, Object>> {
    public final Iterator<Map.Entry<Object, Object>> it;

    public EntryIterator(Iterator<Map.Entry<Object, Object>> it) {
        this.it = it;
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return it.next();
    }
}
