package y4;

/**
 * Stand-in for the measurement service's null check helper (Google measurement is not served).
 */
public final class y1_2 {

    private y1_2() {
    }

    public static void v(Object value) {
        if (value == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
