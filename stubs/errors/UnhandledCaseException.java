package errors;

/**
 * Kotlin's NoWhenBranchMatchedException under a renamed name: thrown when a value matches no
 * branch of an exhaustive when.
 */
public class UnhandledCaseException extends RuntimeException {
    public UnhandledCaseException(char unused, int kind) {
        super();
    }
}
