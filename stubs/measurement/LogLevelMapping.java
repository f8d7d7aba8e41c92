package measurement;

/**
 * Stand-in for the measurement SDK's switch map from a log level's ordinal to a channel group
 * (1 verbose, 2 error, 3 warning, 4 debug; others info).
 */
public final class LogLevelMapping {
    public static final int[] ordinalMap = {0, 1, 4, 0, 3, 2, 2};

    private LogLevelMapping() {
    }
}
