package collection;

import androidx.collection.SimpleArrayMap;

/**
 * AndroidX's SimpleArrayMap under a renamed name, with its entry count kept in the public field
 * size as the minified callers read it.
 */
public final class IndexedMap extends SimpleArrayMap<Object, Object> {
    public int size;

    public IndexedMap(int capacity) {
        super(capacity);
    }

    @Override
    public Object put(Object key, Object value) {
        Object previous = super.put(key, value);
        this.size = super.size();
        return previous;
    }

    @Override
    public Object removeAt(int index) {
        Object previous = super.removeAt(index);
        this.size = super.size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        this.size = 0;
    }
}
