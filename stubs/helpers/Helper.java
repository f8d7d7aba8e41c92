package helpers;

/**
 * Stand-in for a library helper that reapplies its current state (not served).
 */
public class Helper {
    public Object current;

    public void apply(Object state) {
        this.current = state;
    }
}
