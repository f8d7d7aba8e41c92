package B0;

/**
 * Kotlin's NoWhenBranchMatchedException under a renamed name: thrown when a value matches no
 * branch of an exhaustive when.
 */
public class WhenBranchException extends RuntimeException {
    public WhenBranchException(char unused, int kind) {
        super();
    }
}
