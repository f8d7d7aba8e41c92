package runtime;

/**
 * Kotlin's string-template helper under a renamed name: concat appends the value and the suffix to
 * the builder and returns the text.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
