/*
 * Copies any Iterable into a new ArrayList; null gives an empty list here, where Kotlin's
 * toCollection throws.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin's Iterable.toCollection(ArrayList()) under a renamed name. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static ArrayList toArrayList(Iterable items) {
        if (items instanceof Collection) {
            return new ArrayList((Collection) items);
        }
        ArrayList list = new ArrayList();
        if (items != null) {
            for (Object item : items) {
                list.add(item);
            }
        }
        return list;
    }
}
