package rx.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/**
 * RxJava 2's Observable.map under a renamed name (kind 0): each item of the source goes through
 * mapper.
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
        Observable.wrap((ObservableSource<Object>) source).map((Function<Object, Object>) mapper).subscribe(observer);
    }
}
