package app.util;

/**
 * Small array helpers.
 */
public final class IntUtils {

    private IntUtils() {
    }

    /** The index of the first element equal to item (null matches null), or -1 when none is. */
    public static int indexOf(Object[] array, Object item) {
        for (int i = 0; i < array.length; i++) {
            if (item == null ? array[i] == null : item.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
