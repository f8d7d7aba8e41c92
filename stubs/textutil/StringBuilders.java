/*
 * Appends each value in order.
 */
package textutil;

/**
 * Stand-in for Kotlin's StringBuilder appending helper.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... values) {
        for (Object value : values) {
            builder.append(value);
        }
        return builder;
    }
}
