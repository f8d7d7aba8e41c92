package collection;

import search.Containers;

/**
 * Stand-in for a sorted long-keyed map (as androidx.collection.LongSparseArray): keys and values
 * are parallel arrays of size entries; removed slots hold Markers.DELETED until garbage is
 * collected. androidx.collection's LongSparseArray keeps these as synthetic fields, which Java
 * can't read, and the first commit's pointer input reads them, so this is a copy of its own.
 */
public final class LongMap {
    public long[] keys;
    public Object[] values;
    public int size;
    public boolean garbage;

    public LongMap(Object unused) {
        this(10);
    }

    public LongMap(int capacity) {
        this.keys = new long[Math.max(capacity, 1)];
        this.values = new Object[Math.max(capacity, 1)];
    }

    public Object get(long key) {
        int index = Containers.binarySearch(keys, size, key);
        if (index < 0 || values[index] == Markers.DELETED) {
            return null;
        }
        return values[index];
    }

    public void put(long key, Object value) {
        int index = Containers.binarySearch(keys, size, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (index < size && values[index] == Markers.DELETED) {
            keys[index] = key;
            values[index] = value;
            return;
        }
        if (garbage && size >= keys.length) {
            gc();
            index = ~Containers.binarySearch(keys, size, key);
        }
        if (size >= keys.length) {
            int capacity = keys.length * 2;
            long[] newKeys = new long[capacity];
            Object[] newValues = new Object[capacity];
            System.arraycopy(keys, 0, newKeys, 0, size);
            System.arraycopy(values, 0, newValues, 0, size);
            keys = newKeys;
            values = newValues;
        }
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        keys[index] = key;
        values[index] = value;
        size++;
    }

    public int size() {
        if (garbage) {
            gc();
        }
        return size;
    }

    private void gc() {
        int kept = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != Markers.DELETED) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        for (int i = kept; i < size; i++) {
            values[i] = null;
        }
        size = kept;
        garbage = false;
    }
}
