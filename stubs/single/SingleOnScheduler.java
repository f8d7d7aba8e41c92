package single;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * RxJava 2's SingleObserveOn under a renamed name: delivers the source's result on the given
 * scheduler (kind 0).
 */
public final class SingleOnScheduler extends Single<Object> {
    public final SingleSource<?> source;
    public final int kind;
    public final Scheduler scheduler;

    public SingleOnScheduler(SingleSource<?> source, int kind, Scheduler scheduler) {
        this.source = source;
        this.kind = kind;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.wrap((SingleSource<Object>) source).observeOn(scheduler).subscribe(observer);
    }
}
