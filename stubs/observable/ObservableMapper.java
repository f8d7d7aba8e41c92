package observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import reactive.RxObservable;

/**
 * Thin RxJava 2 operator under the used name: kind 0 is filter(predicate) (the items the
 * predicate keeps), any other kind is map(function).
 */
public final class ObservableMapper extends RxObservable {
    public ObservableMapper(ObservableSource<Object> source, Object operator, int kind) {
        super(kind == 0
                ? Observable.wrap(source).filter((Predicate<Object>) operator)
                : Observable.wrap(source).map((Function<Object, Object>) operator));
    }
}
