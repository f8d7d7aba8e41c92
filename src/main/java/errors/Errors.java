package errors;

/**
 * Errors for list items a holder cannot show.
 */
public final class Errors {
    private Errors() {
    }

    /** The error a holder throws when it is bound to an item it has no layout for. */
    public static IllegalStateException unexpectedItem(Object item) {
        return new IllegalStateException("Unexpected list item: " + item);
    }
}
