/*
 * Stores a Single's value or error, then schedules itself as the Runnable, so run() hands the
 * error (checked first) or the value downstream on the scheduler.
 */
package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Thin stand-in for RxJava's observeOn observer of a Single: the result or the error is handed to
 * the downstream observer on the given scheduler.
 */
public final class RxSubscriber extends AtomicReference<Disposable> implements SingleObserver<Object>, Disposable, Runnable {
    public final SingleObserver downstream;
    public final Scheduler scheduler;
    public Object value;
    public Throwable error;

    public RxSubscriber(SingleObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        Throwable e = error;
        if (e != null) {
            downstream.onError(e);
        } else {
            downstream.onSuccess(value);
        }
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
