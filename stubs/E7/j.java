package E7;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * RxJava's ObservableFromCallable under its obfuscated name: emits what the callable returns.
 */
public final class j extends t7.e_2 {
    public j(Callable callable) {
        super(Observable.fromCallable(callable));
    }
}
