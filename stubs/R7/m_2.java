package R7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Kotlin's collection helpers under their obfuscated name: P(items) is listOf(items), R() throws
 * the index overflow error.
 */
public final class m_2 {
    private m_2() {
    }

    public static List P(Object... items) {
        return items.length == 0 ? new ArrayList() : Arrays.asList(items);
    }

    public static void R() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
