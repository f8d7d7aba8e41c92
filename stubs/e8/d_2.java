package e8;

import kotlin.reflect.KClass;

/**
 * Kotlin's KClass under its obfuscated name; kotlinClass is the real one.
 */
public final class d_2 {
    public final KClass kotlinClass;

    public d_2(KClass kotlinClass) {
        this.kotlinClass = kotlinClass;
    }
}
