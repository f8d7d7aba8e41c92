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
public final class FontRequestLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest fontRequest;
    public EmojiInitCallback callback;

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
}
