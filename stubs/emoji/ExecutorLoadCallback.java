package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import loaders.LoaderCallback;

/**
 * Stand-in for EmojiCompat's callback wrapper that hands the result on and then shuts down the
 * loading executor.
 */
public class ExecutorLoadCallback implements LoaderCallback {

    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public ExecutorLoadCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
