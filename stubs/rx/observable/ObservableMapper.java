package rx.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

/**
 * RxJava 2's Observable.filter under a renamed name (kind 0): the items of the source that mapper
 * (a Predicate) keeps, as observable.ObservableMapper's kind 0.
 */
public class ObservableMapper extends Observable<Object> {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public ObservableMapper(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super Object> observer) {
        Observable.wrap((ObservableSource<Object>) source).filter((Predicate<Object>) mapper).subscribe(observer);
    }
}
