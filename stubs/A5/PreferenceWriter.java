package A5;

/**
 * Kotlin-generated hashCode helper under the name the chord classes use: combineHash folds a
 * string field into a running hash.
 */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static int combineHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
