package fetch;

/**
 * Stand-in for the Remote Config fetch handler; only its default minimum fetch interval (12 hours,
 * in seconds) is used.
 */
public final class FetchHandler {
    public static final long DEFAULT_INTERVAL = 43200L;

    private FetchHandler() {
    }
}
