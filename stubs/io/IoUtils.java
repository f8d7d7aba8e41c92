package io;

import java.io.Closeable;

/**
 * OkHttp's closeQuietly under a renamed name: closes a resource and ignores the errors.
 */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Object resource) {
        if (resource instanceof Closeable) {
            try {
                ((Closeable) resource).close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        } else if (resource instanceof java.net.Socket) {
            try {
                ((java.net.Socket) resource).close();
            } catch (Exception ignored) {
            }
        }
    }
}
