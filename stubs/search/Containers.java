package search;

/**
 * The collection library's search helpers under a renamed name, handed on to androidx.collection.
 */
public final class Containers {
    private Containers() {
    }

    /**
     * Binary search of the first size entries of a sorted array: the index of value, or the
     * bitwise complement of where it would be inserted (androidx.collection's own).
     */
    public static int binarySearch(long[] array, int size, long value) {
        return androidx.collection.internal.ContainerHelpersKt.binarySearch(array, size, value);
    }
}
