package checks;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * RxJava 2's ObjectHelper under a renamed name: requireNonNull throws a NullPointerException with
 * the message when the object is null.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T requireNonNull(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
