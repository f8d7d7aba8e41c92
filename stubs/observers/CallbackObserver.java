/*
 * Holds the upstream Disposable itself; the first success or error marks it disposed before its
 * callback runs, and a callback that throws goes to RxJavaPlugins.onError.
 */
package observers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

/**
 * RxJava 2's ConsumerSingleObserver under a renamed name: the value goes to onSuccess, an error
 * to onError; disposing cancels the subscription. kind only tells the call sites apart.
 */
public final class CallbackObserver extends AtomicReference<Disposable>
        implements SingleObserver<Object>, Disposable {
    public final Consumer<Object> onSuccess;
    public final Consumer<? super Throwable> onError;
    public final int kind;

    @SuppressWarnings("unchecked")
    public CallbackObserver(Consumer<?> onSuccess, Consumer<? super Throwable> onError, int kind) {
        this.onSuccess = (Consumer<Object>) onSuccess;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(new CompositeException(e, inner));
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
