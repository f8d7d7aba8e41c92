package threads;

import android.os.Handler;
import android.os.Looper;

/**
 * Thin hand-on to Handler.createAsync (API 28 and up), with a plain Handler before that.
 */
public final class Handlers {
    private Handlers() {
    }

    public static Handler createAsync(Looper looper) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
