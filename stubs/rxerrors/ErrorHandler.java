package rxerrors;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava 2's handling of an error thrown while subscribing, under a renamed name: fatal errors are
 * rethrown, others go to RxJavaPlugins.onError.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    public static void handle(Throwable error) {
        Exceptions.throwIfFatal(error);
        RxJavaPlugins.onError(error);
    }
}
