package R7;

import java.util.Collections;
import java.util.List;

/**
 * Kotlin's EmptyList under its obfuscated name: z is the one empty list.
 */
public final class u_2 {
    public static final List z = Collections.emptyList();

    private u_2() {
    }
}
