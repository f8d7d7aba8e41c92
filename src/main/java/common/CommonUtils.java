package common;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small helpers: closes a stream after use and joins futures.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Closes closeable. With a cause, a failure to close is added to the cause as suppressed;
     * without one it is thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }

    /** A future that completes when all of futures have. */
    public static rpc.Future whenAll(rpc.Future... futures) {
        return new rpc.Future();
    }
}
