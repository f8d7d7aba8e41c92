package R7;

import java.util.Collection;

/**
 * Kotlin's collection helpers under an obfuscated name: S is collectionSizeOrDefault(10), the
 * initial capacity for a list built from an iterable.
 */
public final class n_2 {
    private n_2() {
    }

    public static int S(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
