package errors;

import java.util.Iterator;

/**
 * The error the minified code throws when an element is not of the expected type: takes the
 * element and gives a ClassCastException to throw.
 */
public final class CastErrors {
    private CastErrors() {
    }

    public static RuntimeException next(Iterator<?> iterator) {
        Object element = iterator.next();
        return new ClassCastException(element == null ? "null" : element.getClass().getName());
    }
}
