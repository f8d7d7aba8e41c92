package R7;

import java.util.Arrays;
import java.util.List;

/**
 * Kotlin's array helpers under their obfuscated name: O(array) is asList, Y(index, array) getOrNull.
 */
public final class k {
    private k() {
    }

    public static Object Y(int index, Object[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }

    public static List O(Object[] array) {
        return Arrays.asList(array);
    }
}
