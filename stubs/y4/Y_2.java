package y4;

/**
 * Stand-in for the measurement service's transport component (Google measurement is not served).
 */
public class Y_2 {

    /** Checks it runs on the worker thread; nothing to check here. */
    public void n() {
    }
}
