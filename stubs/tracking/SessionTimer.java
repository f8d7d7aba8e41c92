package tracking;

/**
 * Stand-in for Firebase Analytics' session timer (not served).
 */
public class SessionTimer {
    public void stop() {
    }
}
