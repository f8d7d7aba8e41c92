package strings;

/**
 * String-building helper that the minifier outlined: a builder started with the given text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
