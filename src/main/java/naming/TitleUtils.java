package naming;

/**
 * Turns song titles into names that are safe for files and folders.
 */
public final class TitleUtils {
    private TitleUtils() {
    }

    /**
     * The title with characters that file systems reject (\ / : * ? " < > | and control
     * characters) replaced by '_', trimmed; "untitled" when nothing is left.
     */
    public static String toFolderName(String title) {
        if (title == null) {
            return "untitled";
        }
        String name = title.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
        return name.isEmpty() ? "untitled" : name;
    }
}
