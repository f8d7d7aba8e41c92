package r1;

import java.util.WeakHashMap;

/**
 * androidx core's ViewCompat under its obfuscated name: a is its map of view property animators,
 * which callers only read.
 */
public final class O_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private O_2() {
    }
}
