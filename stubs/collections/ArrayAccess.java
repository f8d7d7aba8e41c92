package collections;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array helpers (kotlin.collections.ArraysKt) under a renamed name: each member hands on
 * to the real one.
 */
public final class ArrayAccess {
    private ArrayAccess() {
    }

    /** The element at index, or null when index is outside the array. */
    public static Object getOrNull(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
