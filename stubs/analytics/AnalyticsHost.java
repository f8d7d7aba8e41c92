package analytics;

/**
 * Stand-in for Google Analytics for Firebase's service host (not served): collection is off, so no
 * session is recorded.
 */
public class AnalyticsHost {
    public final Sessions sessions = new Sessions();

    public boolean isEnabled() {
        return false;
    }

    public Sessions sessions() {
        return sessions;
    }

    /** The per-session engagement counters. */
    public static class Sessions {
        public void reset() {
        }
    }
}
