package numbers;

/**
 * Stand-in for the Kotlin comparison helper that compares two ints.
 */
public final class IntComparisons {

    private IntComparisons() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
