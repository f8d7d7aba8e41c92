package emoji;

import android.content.Context;

import callbacks.EmojiInitCallback;

import fontprovider.FontRequest;

import fonts.FontInfo;

/**
 * Stand-in for EmojiCompat's FontRequestMetadataLoader: loads the emoji font named by fontRequest
 * and tells callback. No downloadable font provider is reachable here, so fetchFonts() answers
 * with a not-found result (code 1) and the load fails.
 */
public final class FontRequestLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest fontRequest;
    public EmojiInitCallback callback;
    /** The executor loading runs on, set by the caller before load. */
    public java.util.concurrent.Executor executor;

    public FontRequestLoader(Context context, FontRequest fontRequest) {
        this.context = context.getApplicationContext();
        this.fontRequest = fontRequest;
    }

    public FontInfo fetchFonts() {
        return new FontInfo(null, 0, 400, false, 1);
    }

    public void clearCallback() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }

    /** No font provider is reachable, so loading always fails. */
    @Override
    public void load(loaders.LoaderCallback loaderCallback) {
        loaderCallback.onFailed(new RuntimeException("EmojiCompat font provider not available."));
    }
}
