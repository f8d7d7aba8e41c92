package app.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's Array.toList() under a renamed name.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }
}
