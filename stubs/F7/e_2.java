package F7;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * RxJava's SingleObserveOn under its obfuscated name: delivers the source's result on the given
 * scheduler (kind 0). d is subscribeOn, b is subscribe.
 */
public final class e_2 {
    public final Single<Object> single;
    public final int kind;

    @SuppressWarnings("unchecked")
    public e_2(SingleSource<?> source, int kind, Scheduler scheduler) {
        this.kind = kind;
        this.single = Single.wrap((SingleSource<Object>) source).observeOn(scheduler);
    }

    private e_2(Single<Object> single, int kind) {
        this.single = single;
        this.kind = kind;
    }

    /** subscribeOn: the source runs on the given scheduler. */
    public e_2 d(Scheduler scheduler) {
        return new e_2(single.subscribeOn(scheduler), kind);
    }

    /** subscribe. */
    public void b(SingleObserver<? super Object> observer) {
        single.subscribe(observer);
    }
}
