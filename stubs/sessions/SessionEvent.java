package sessions;

/**
 * Stand-in for the Firebase sessions event sent at a session start.
 */
public final class SessionEvent {
    public final String eventType;

    public SessionEvent(String eventType) {
        this.eventType = eventType;
    }
}
