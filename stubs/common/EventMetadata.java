package common;

import java.util.Map;

/**
 * Stand-in for Crashlytics' event metadata (Firebase is not served): session, time in seconds and
 * extra keys of a non-fatal event.
 */
public class EventMetadata {

    public final String sessionId;
    public final long timestampSeconds;
    public final Map additionalCustomKeys;

    public EventMetadata(String sessionId, long timestampSeconds, Map additionalCustomKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.additionalCustomKeys = additionalCustomKeys;
    }
}
