package x;

/**
 * Kotlin-generated hashCode helper under its obfuscated name: f(hash, factor, flag) folds a
 * boolean field into a running hash.
 */
public final class a_2 {
    private a_2() {
    }

    public static int f(int hash, int factor, boolean flag) {
        return (hash + (flag ? 1231 : 1237)) * factor;
    }
}
