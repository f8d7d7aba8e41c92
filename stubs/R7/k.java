package R7;

import java.util.Arrays;
import java.util.List;

/**
 * Kotlin's array helpers under their obfuscated name: O(array) is asList.
 */
public final class k {
    private k() {
    }

    public static List O(Object[] array) {
        return Arrays.asList(array);
    }
}
