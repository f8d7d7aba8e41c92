package maps;

import java.util.LinkedHashMap;

/**
 * Stand-in for androidx.arch.core's SafeIterableMap (not served): iterates its entries.
 */
public class ErrorHandler {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public EntryIterator iterator() {
        return new EntryIterator(map.entrySet().iterator());
    }
}
