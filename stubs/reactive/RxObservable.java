package reactive;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import observable.ObservableConcat;

/**
 * Thin RxJava 2 Observable under the used name: hands subscribers on to a real Observable.
 */
public class RxObservable extends Observable<Object> {
    public final ObservableSource<Object> source;

    public RxObservable(ObservableSource<Object> source) {
        this.source = source;
    }

    /** Observable.concat: the first source's items, then the second's. */
    public static ObservableConcat concat(RxObservable first, RxObservable second) {
        return new ObservableConcat(first, second);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
