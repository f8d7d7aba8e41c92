package futures;

import java.util.concurrent.Executor;

/**
 * Stand-in for Guava's ListenableFuture as WorkManager uses it (not served).
 */
public interface ListenableFuture {
    void addListener(Runnable listener, Executor executor);
}
