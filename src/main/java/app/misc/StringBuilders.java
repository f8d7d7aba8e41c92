package app.misc;

/**
 * Appends several values to a StringBuilder in one call, each as String.valueOf would show it.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder appendAll(StringBuilder sb, Object... values) {
        for (Object value : values) {
            sb.append(value);
        }
        return sb;
    }
}
