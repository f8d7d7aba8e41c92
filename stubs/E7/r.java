package E7;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * RxJava's SingleFromCallable under its obfuscated name: emits what the callable returns. d is
 * subscribeOn.
 */
public final class r extends Single<Object> {
    public final int kind;
    public final Single<Object> source;

    public r(int kind, Callable<?> callable) {
        this.kind = kind;
        this.source = Single.fromCallable((Callable<Object>) callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.subscribe(observer);
    }

    /** Runs the callable on the scheduler. */
    public reactive.RxDisposable d(Scheduler scheduler) {
        return new reactive.RxDisposable(subscribeOn(scheduler));
    }
}
