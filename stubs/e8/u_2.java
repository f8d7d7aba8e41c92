package e8;

import kotlin.jvm.internal.Reflection;

/**
 * Kotlin's Reflection under its obfuscated name: a(javaClass) is getOrCreateKotlinClass.
 */
public final class u_2 {
    private u_2() {
    }

    public static d_2 a(Class javaClass) {
        return new d_2(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
