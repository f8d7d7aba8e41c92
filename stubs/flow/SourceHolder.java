package flow;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for Retrofit's future of one call: completes with the call's result, and cancelling it
 * cancels the call.
 */
public class SourceHolder extends CompletableFuture<Object> {
    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            source.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
