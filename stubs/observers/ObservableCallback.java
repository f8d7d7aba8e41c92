/*
 * call runs each callback by its runtime type, and skips one of no matching type.
 */
package observers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * RxJava 2's ConsumerSingleObserver under a renamed name: the value goes to the first callback,
 * an error to the second (a Consumer of the error, or an Action that is run). Callbacks may be
 * RxJava functions or Kotlin ones.
 */
public class ObservableCallback extends AtomicReference<Disposable> implements SingleObserver<Object>, Disposable {
    public final Object onSuccess;
    public final Object onError;
    public final int kind;

    public ObservableCallback(Object onSuccess, Object onError, int kind) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.kind = kind;
    }

    public static void call(Object callback, Object value) throws Exception {
        if (callback instanceof Consumer) {
            ((Consumer<Object>) callback).accept(value);
        } else if (callback instanceof Action) {
            ((Action) callback).run();
        } else if (callback instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) callback).invoke(value);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            call(onSuccess, value);
        } catch (Throwable e) {
            io.reactivex.plugins.RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            call(onError, e);
        } catch (Throwable inner) {
            // Only the callback's own error reaches RxJavaPlugins here, whereas RxJava wraps it
            // with e in a CompositeException.
            io.reactivex.plugins.RxJavaPlugins.onError(inner);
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
