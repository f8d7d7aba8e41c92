package events;

/**
 * Stand-in for Google Analytics for Firebase's OnEventListener (not served): told of each logged
 * event.
 */
public interface EventListener {
    void onEvent(String origin, String name, android.os.Bundle params, long timestamp);
}
