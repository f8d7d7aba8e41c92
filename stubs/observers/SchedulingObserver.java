package observers;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's observeOn for a Single under a renamed name: the downstream observer gets the value or
 * the error on the scheduler; onSubscribe passes through at once.
 */
public final class SchedulingObserver implements SingleObserver<Object>, Disposable {
    public final SingleObserver<Object> downstream;
    public final Scheduler scheduler;
    public Disposable upstream;
    public volatile boolean disposed;

    public SchedulingObserver(SingleObserver<Object> downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(Object value) {
        scheduler.scheduleDirect(() -> {
            if (!disposed) {
                downstream.onSuccess(value);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        scheduler.scheduleDirect(() -> {
            if (!disposed) {
                downstream.onError(e);
            }
        });
    }

    @Override
    public void dispose() {
        disposed = true;
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
