/*
 * Not an enum like Kotlin's; each constant wraps its mode.
 */
package Q7;

/**
 * Kotlin's LazyThreadSafetyMode under its obfuscated name: $VALUES lists the modes.
 */
public final class g_2 {
    public static final g_2 SYNCHRONIZED = new g_2(kotlin.LazyThreadSafetyMode.SYNCHRONIZED);
    public static final g_2 PUBLICATION = new g_2(kotlin.LazyThreadSafetyMode.PUBLICATION);
    public static final g_2 NONE = new g_2(kotlin.LazyThreadSafetyMode.NONE);
    public static final g_2[] $VALUES = {SYNCHRONIZED, PUBLICATION, NONE};

    public final kotlin.LazyThreadSafetyMode mode;

    private g_2(kotlin.LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
