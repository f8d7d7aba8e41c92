package utils;

/**
 * Small helpers shared by several screens.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** The index of the first element equal to item (null matches null), or -1 when none is. */
    public static int indexOf(Object[] array, Object item) {
        for (int i = 0; i < array.length; i++) {
            if (item == null ? array[i] == null : item.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps the file behind uri read-only into memory (AndroidX core's TypefaceCompatUtil.mmap);
     * null when it can't be opened.
     */
    public static java.nio.MappedByteBuffer mapFile(android.content.Context context, android.net.Uri uri) {
        try (android.os.ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (java.io.FileInputStream input = new java.io.FileInputStream(pfd.getFileDescriptor())) {
                java.nio.channels.FileChannel channel = input.getChannel();
                return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
