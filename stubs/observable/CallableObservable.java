/*
 * Emits the callable's result, cast to Object, as an RxObservable.
 */
package observable;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

import reactive.RxObservable;

/**
 * Thin RxJava 2 Observable.fromCallable(callable) under the used name.
 */
public final class CallableObservable extends RxObservable {
    public CallableObservable(Callable<?> callable) {
        super(Observable.fromCallable(callable).cast(Object.class));
    }
}
