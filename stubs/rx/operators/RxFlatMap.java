package rx.operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * RxJava 2's Single.map under a renamed name (kind 1): the source's value goes through mapper.
 */
public class RxFlatMap extends Single<Object> {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public RxFlatMap(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.wrap((SingleSource<Object>) source).map((Function<Object, Object>) mapper).subscribe(observer);
    }
}
