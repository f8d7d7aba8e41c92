package app.runtime;

/**
 * String-building helpers that the minifier outlined from many call sites.
 */
public final class Strings {
    private Strings() {
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String build(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Joins the three parts in order. */
    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
