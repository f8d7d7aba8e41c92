package reflection;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kotlin's kotlin.jvm.internal.Reflection with its factory field open to callers, as the minified
 * code reads it.
 */
public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}
