package tracking;

/**
 * Stand-in for Firebase Analytics' logger (not served): its channels write nothing.
 */
public class Logger {
    public final Channel error = new Channel();
    public final Channel warn = new Channel();
    public final Channel info = new Channel();
    public final Channel debug = new Channel();
    public final Channel verbose = new Channel();

    /** One log level. */
    public static class Channel {
        public void log(String message) {
        }

        public void logValue(Object value, String message) {
        }

        public void logValues(String message, Object first, Object second) {
        }
    }
}
