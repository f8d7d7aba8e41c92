package rx.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.Callable;

/**
 * RxJava 2's Observable.fromCallable under a renamed name: each subscription runs the callable and
 * emits its result.
 */
public class RxMapFunction extends Observable<Object> {
    public final Callable<?> callable;

    public RxMapFunction(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super Object> observer) {
        Observable.fromCallable((Callable<Object>) callable).subscribe(observer);
    }
}
