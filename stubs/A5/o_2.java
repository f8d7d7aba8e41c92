package A5;

/**
 * Kotlin-generated hashCode helper under its obfuscated name: c(value, hash, factor) folds an int
 * field into a running hash.
 */
public final class o_2 {
    private o_2() {
    }

    public static int c(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
