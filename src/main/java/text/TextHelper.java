package text;

/**
 * Builds file names from parts.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /** Appends name, separator and extension to prefix and returns the whole ("Song - Title.mp3"). */
    public static String buildFileName(StringBuilder prefix, String name, String separator, String extension) {
        prefix.append(name);
        prefix.append(separator);
        prefix.append(extension);
        return prefix.toString();
    }

    /** Index of the last occurrence of part in text, or -1 (Kotlin's lastIndexOf). */
    public static int lastIndexOf(CharSequence text, String part) {
        return text.toString().lastIndexOf(part);
    }

    /** Whether text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringChecks.isBlank(text);
    }
}
