package rxobservers;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's observeOn observer for a Single under a renamed name: the result or error is handed
 * to the downstream observer on the given scheduler.
 */
public class RxSubscriber implements SingleObserver<Object> {
    public final SingleObserver<Object> downstream;
    public final Scheduler scheduler;

    @SuppressWarnings("unchecked")
    public RxSubscriber(Object downstream, Scheduler scheduler) {
        this.downstream = (SingleObserver<Object>) downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        scheduler.scheduleDirect(() -> downstream.onSuccess(value));
    }

    @Override
    public void onError(Throwable e) {
        scheduler.scheduleDirect(() -> downstream.onError(e));
    }
}
