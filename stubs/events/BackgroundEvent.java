package events;

/**
 * Stand-in for Firebase Analytics' "app went to the background" event (not served).
 */
public class BackgroundEvent {
    public Object holder;
    public long elapsed;
    public long timestamp;
}
