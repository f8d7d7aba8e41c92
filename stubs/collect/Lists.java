package collect;

import java.util.Collections;

/**
 * List factories (Guava's ImmutableList.of, renamed).
 */
public final class Lists {
    private Lists() {
    }

    /**
     * Accepts a null item, unlike Guava, which throws.
     */
    public static FixedList of(Object item) {
        return new FixedList(Collections.singletonList(item));
    }
}
