package reporting;

/**
 * Stand-in for the ads SDK's flag and error reporting setup (ads are not served): nothing to ready.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void ensureReady() {
    }
}
