package R7;

import java.util.Collections;
import java.util.Map;

/**
 * Kotlin's EmptyMap under its obfuscated name: z is the one empty map.
 */
public final class v_2 {
    public static final Map z = Collections.emptyMap();

    private v_2() {
    }
}
