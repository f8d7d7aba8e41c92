package rxops;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's observeOn observer under a renamed name: the result or error is handed to the
 * downstream observer on the given scheduler.
 */
public class SchedulerObserver implements SingleObserver<Object> {
    public final SingleObserver downstream;
    public final Scheduler scheduler;

    public SchedulerObserver(SingleObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object value) {
        scheduler.scheduleDirect(() -> downstream.onSuccess(value));
    }

    @Override
    public void onError(Throwable error) {
        scheduler.scheduleDirect(() -> downstream.onError(error));
    }
}
