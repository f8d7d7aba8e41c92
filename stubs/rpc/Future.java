package rpc;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task (not served): never completes, so chained work never runs.
 */
public class Future {
    public Future thenCompose(Executor executor, Object continuation) {
        return new Future();
    }

    public Future onComplete(Executor executor, Object listener) {
        return this;
    }
}
