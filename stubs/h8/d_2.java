package h8;

import kotlin.random.Random;

/**
 * Kotlin's platform random holder under its obfuscated name: A.a() gives the default random
 * (kotlin.random.Random.Default).
 */
public final class d_2 {
    public static final d_2 A = new d_2();

    private d_2() {
    }

    public Random a() {
        return Random.Default;
    }
}
