package app.rxops;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * RxJava 2's Single.subscribeOn under a renamed name: kind 0 subscribes to the source on the given
 * scheduler. runOn(scheduler) is observeOn, where the result is delivered.
 */
public class ScheduledSource extends Single<Object> {
    public final Object source;
    public final int kind;
    public final Object scheduler;

    public ScheduledSource(Object source, int kind, Object scheduler) {
        this.source = source;
        this.kind = kind;
        this.scheduler = scheduler;
    }

    public Single<Object> runOn(Object resultScheduler) {
        return observeOn((Scheduler) resultScheduler);
    }

    /** observeOn under its other renamed name. */
    public Single<Object> scheduleOn(Object resultScheduler) {
        return observeOn((Scheduler) resultScheduler);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.wrap((SingleSource<Object>) source).subscribeOn((Scheduler) scheduler).subscribe(observer);
    }
}
