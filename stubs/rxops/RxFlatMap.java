package rxops;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * RxJava 2's Single.flatMap under a renamed name: the source's result is mapped to the next Single
 * by the mapper (an io.reactivex.functions.Function). Kind 1 is Single.map: the source's value goes
 * through the mapper.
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
        if (kind == 1) {
            Single.wrap((SingleSource<Object>) source).map((Function<Object, Object>) mapper).subscribe(observer);
            return;
        }
        Single.wrap((SingleSource<Object>) source)
                .flatMap((Function<Object, SingleSource<Object>>) mapper)
                .subscribe(observer);
    }
}
