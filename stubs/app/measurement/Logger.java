package app.measurement;

/**
 * Stand-in for the measurement logger (Play services measurement is not served): each channel
 * drops what it is given.
 */
public class Logger {
    public final Channel errorChannel = new Channel();
    public final Channel verbose = new Channel();

    /** One log level. */
    public static class Channel {
        public void log(String message) {
        }

        public void logValue(Object value, String message) {
        }
    }
}
