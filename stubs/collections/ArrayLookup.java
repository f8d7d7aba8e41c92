package collections;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's ArraysKt.indexOf under a renamed name.
 */
public final class ArrayLookup {
    private ArrayLookup() {
    }

    /** The first index of element in array, or -1. */
    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }
}
