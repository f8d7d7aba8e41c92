package singles;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import java.util.concurrent.Callable;

/**
 * RxJava 2's SingleFromCallable under a renamed name: each subscriber gets the callable's result
 * or its error.
 */
public final class CallableSingle extends Single<Object> {
    public final Callable<?> callable;

    public CallableSingle(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.fromCallable(callable).subscribe(observer);
    }
}
