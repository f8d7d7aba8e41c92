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
}
