package wrappers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RxJava 2's doFinally observer for a Single under a renamed name: after the value or the error
 * has reached the downstream, or on dispose, the action runs once. kind only tells the call sites
 * apart.
 */
public final class FinallyObserver implements SingleObserver<Object>, Disposable {
    public final SingleObserver<Object> downstream;
    public final Action onFinally;
    public final int kind;
    public final AtomicBoolean finished = new AtomicBoolean();
    public Disposable upstream;

    @SuppressWarnings("unchecked")
    public FinallyObserver(SingleObserver<?> downstream, Action onFinally, int kind) {
        this.downstream = (SingleObserver<Object>) downstream;
        this.onFinally = onFinally;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
        runFinally();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
        runFinally();
    }

    @Override
    public void dispose() {
        upstream.dispose();
        runFinally();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    void runFinally() {
        if (finished.compareAndSet(false, true)) {
            try {
                onFinally.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }
}
