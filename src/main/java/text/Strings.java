package text;

/**
 * Small string-joining helpers the app uses where it builds messages and names.
 */
public final class Strings {
    private Strings() {
    }

    /** a followed by b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** a, b and c in order. */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** The builder's text with value and suffix appended. */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The builder's text with value and suffix appended. */
    public static String build(StringBuilder builder, Object value, String suffix) {
        return concat(builder, value, suffix);
    }
}
