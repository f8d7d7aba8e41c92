package operators;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * RxJava 2's Single.create emitter (SingleCreate.Emitter, package-private there) under a renamed
 * name: it holds the resource to dispose, set to DISPOSED once a result or error is delivered, and
 * the downstream observer.
 */
public final class RxEmitter extends AtomicReference<Disposable> implements Disposable {
    public final SingleObserver<Object> downstream;

    public RxEmitter(SingleObserver<Object> downstream) {
        this.downstream = downstream;
    }

    /** Delivers the error once, then disposes the held resource; a late error goes to the plugins. */
    public void onError(Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with null.");
        }
        if (get() != DisposableHelper.DISPOSED) {
            Disposable previous = getAndSet(DisposableHelper.DISPOSED);
            if (previous != DisposableHelper.DISPOSED) {
                try {
                    downstream.onError(t);
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
                return;
            }
        }
        RxJavaPlugins.onError(t);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
