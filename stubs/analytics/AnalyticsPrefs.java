package analytics;

/**
 * Stand-in for Google Analytics for Firebase's stored session values (not served), kept in memory.
 */
public class AnalyticsPrefs {
    /** A session lasts 30 minutes past the last activity. */
    public long sessionTimeoutMillis = 1800000L;
    public final BooleanValue startNewSession = new BooleanValue();
    public final LongValue lastActivityTime = new LongValue();
    public final LongValue sessionId = new LongValue();
    public final StringValue referrer = new StringValue();

    public boolean isSessionExpired(long now) {
        return now - lastActivityTime.get() > sessionTimeoutMillis;
    }

    public static class BooleanValue {
        private boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public static class LongValue {
        private long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static class StringValue {
        private String value;

        public String get() {
            return value;
        }

        public void set(String value) {
            this.value = value;
        }
    }
}
