package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' value class of an event's log content (Firebase is not served).
 */
public final class ContentEventImpl extends ContentEvent {
    public final String content;

    public ContentEventImpl(String content) {
        this.content = content;
    }
}
