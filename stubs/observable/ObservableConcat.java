package observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import reactive.RxObservable;

/**
 * Thin RxJava 2 Observable.concat(first, second) under the used name.
 */
public final class ObservableConcat extends RxObservable {
    public ObservableConcat(ObservableSource<Object> first, ObservableSource<Object> second) {
        super(Observable.concat(first, second));
    }
}
