package singles;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;
import observers.SerialHandle;
import reactive.ResultObserver;

/**
 * RxJava 2's two Single scheduling observers under one renamed name. Built with a Scheduler it is
 * observeOn's observer: the value or error reaches the downstream on that scheduler. Built with a
 * source it is subscribeOn's observer: run() subscribes to the source where it is scheduled, and
 * task holds that scheduled work so disposing cancels it.
 */
public final class SchedulingObserver extends AtomicReference<Disposable>
        implements ResultObserver, Disposable, Runnable {
    public final SingleObserver<Object> downstream;
    public final Scheduler scheduler;
    public final SingleSource<?> source;
    public final SerialHandle task = new SerialHandle();
    public Object value;
    public Throwable error;

    public SchedulingObserver(SingleObserver<Object> downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
        this.source = null;
    }

    public SchedulingObserver(SingleObserver<Object> downstream, SingleSource<?> source) {
        this.downstream = downstream;
        this.scheduler = null;
        this.source = source;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (scheduler != null) {
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        } else {
            DisposableHelper.setOnce(this, d);
        }
    }

    @Override
    public void onSuccess(Object value) {
        if (scheduler != null) {
            this.value = value;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        } else {
            downstream.onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (scheduler != null) {
            this.error = e;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        } else {
            downstream.onError(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (scheduler != null) {
            Throwable e = error;
            if (e != null) {
                downstream.onError(e);
            } else {
                downstream.onSuccess(value);
            }
        } else {
            ((SingleSource<Object>) source).subscribe(this);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        task.dispose();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
