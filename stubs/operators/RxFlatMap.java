package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * RxJava 2 Single operators under a renamed name, by kind: 2 is onErrorResumeNext (an error of the
 * source goes through the function to the Single that takes over); any other kind is flatMap.
 */
public class RxFlatMap extends Single<Object> {
    public final Object source;
    public final Object function;
    public final int kind;

    public RxFlatMap(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single<Object> single = Single.wrap((SingleSource<Object>) source);
        if (kind == 2) {
            single.onErrorResumeNext((Function<Throwable, SingleSource<Object>>) function).subscribe(observer);
        } else {
            single.flatMap((Function<Object, SingleSource<Object>>) function).subscribe(observer);
        }
    }
}
