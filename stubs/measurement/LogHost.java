/*
 * Gives one log channel per level, with three sharing the warning priority and three sharing the
 * error priority; each channel writes its message, with any arguments appended after a colon and
 * commas, to logcat under the tag FA.
 */
package measurement;

/**
 * Stand-in for the measurement SDK's component that owns its log channels.
 */
public class LogHost {
    private final LogChannels channels = new LogChannels();

    public LogChannels logs() {
        return channels;
    }

    /** The log channels by level. */
    public static class LogChannels {
        public final LogChannel verbose = new LogChannel(android.util.Log.VERBOSE);
        public final LogChannel debug = new LogChannel(android.util.Log.DEBUG);
        public final LogChannel info = new LogChannel(android.util.Log.INFO);
        public final LogChannel warning = new LogChannel(android.util.Log.WARN);
        public final LogChannel serviceWarning = new LogChannel(android.util.Log.WARN);
        public final LogChannel internalWarning = new LogChannel(android.util.Log.WARN);
        public final LogChannel error = new LogChannel(android.util.Log.ERROR);
        public final LogChannel serviceError = new LogChannel(android.util.Log.ERROR);
        public final LogChannel internalError = new LogChannel(android.util.Log.ERROR);
    }

    /** One log channel: writes to logcat at its priority. */
    public static class LogChannel {
        private final int priority;

        public LogChannel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            android.util.Log.println(priority, "FA", message);
        }

        public void logWithArg(Object arg, String message) {
            log(message + ": " + arg);
        }

        public void logWithTwoArgs(String message, Object arg1, Object arg2) {
            log(message + ": " + arg1 + ", " + arg2);
        }

        public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
            log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
        }
    }
}
