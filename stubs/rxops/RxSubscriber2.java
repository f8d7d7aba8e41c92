package rxops;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * RxJava 2's Single.observeOn under a renamed name: kind 0 delivers the source's result on the
 * given scheduler. runOn(scheduler) is subscribeOn: the source runs there.
 */
public class RxSubscriber2 extends Single<Object> {
    public final Object source;
    public final int kind;
    public final Object scheduler;

    public RxSubscriber2(Object source, int kind, Object scheduler) {
        this.source = source;
        this.kind = kind;
        this.scheduler = scheduler;
    }

    public Single<Object> runOn(Object workScheduler) {
        return subscribeOn((Scheduler) workScheduler);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.wrap((SingleSource<Object>) source).observeOn((Scheduler) scheduler).subscribe(observer);
    }
}
