/*
 * Kind 2 zips the array of Singles in source with argument as the zipper; every other kind
 * subscribes source on the argument scheduler.
 */
package rxoperators;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * RxJava 2 Single operators under a renamed name, by kind: 0 subscribeOn(source, scheduler),
 * 2 zip(sources array, zipper). runOn is subscribeOn; scheduleOn is observeOn.
 */
public class RxSubscriber2 extends Single<Object> {
    public final Object source;
    public final int kind;
    public final Object argument;

    public RxSubscriber2(Object source, int kind, Object argument) {
        this.source = source;
        this.kind = kind;
        this.argument = argument;
    }

    public Single<Object> runOn(Object scheduler) {
        return subscribeOn((Scheduler) scheduler);
    }

    public Single<Object> scheduleOn(Object scheduler) {
        return observeOn((Scheduler) scheduler);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        switch (kind) {
            case 2: {
                Object[] items = (Object[]) source;
                SingleSource<Object>[] sources = new SingleSource[items.length];
                for (int i = 0; i < items.length; i++) {
                    sources[i] = (SingleSource<Object>) items[i];
                }
                Single.zipArray((Function<Object[], Object>) argument, sources).subscribe(observer);
                return;
            }
            default:
                Single.wrap((SingleSource<Object>) source).subscribeOn((Scheduler) argument).subscribe(observer);
        }
    }
}
