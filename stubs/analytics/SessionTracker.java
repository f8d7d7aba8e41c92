package analytics;

import android.os.Bundle;

/**
 * Stand-in for Google Analytics for Firebase's session manager (not served): it owns the
 * analytics prefs, log and event recorder that the session timing reads and writes.
 */
public class SessionTracker {
    /** The analytics host (an AnalyticsHost). */
    public Object owner;
    public final AnalyticsPrefs prefs = new AnalyticsPrefs();
    public final AnalyticsLog log = new AnalyticsLog();
    public final Events events = new Events();

    public SessionTracker(Object owner) {
        this.owner = owner;
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public AnalyticsPrefs prefs() {
        return prefs;
    }

    public AnalyticsLog logger() {
        return log;
    }

    public Events events() {
        return events;
    }

    /** Records user properties and events; the stand-in keeps nothing. */
    public static class Events {
        public void setUserProperty(long timestamp, Object value, String origin, String name) {
        }

        public void logEvent(long timestamp, Bundle params, String origin, String name) {
        }
    }
}
