package app.runtime;

import java.util.concurrent.Executor;

/**
 * Future helpers under a renamed name.
 */
public final class Futures {
    private Futures() {
    }

    /** A future to be set later, giving defaultValue if it is completed without a value. */
    public static SettableFuture create(Object defaultValue, Executor executor) {
        return new SettableFuture(defaultValue);
    }
}
