/*
 * Exposes one shared instance, built when the class loads from a DispatchCache created with 15 and
 * the main looper; the constructor keeps only the cache, which callers read through INSTANCE.
 */
package app.connection;

import android.os.Looper;

import dispatch.DispatchCache;

public final class MainThreadDispatcher {

    public static final MainThreadDispatcher INSTANCE;
    public final DispatchCache cache;

    static {
        DispatchCache cache = new DispatchCache(15);
        Looper mainLooper = Looper.getMainLooper();
        INSTANCE = new MainThreadDispatcher(cache, mainLooper);
    }

    public MainThreadDispatcher(DispatchCache cache, Looper handlerLooper) {
        this.cache = cache;
    }

}
