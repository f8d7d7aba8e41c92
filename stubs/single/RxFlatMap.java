package single;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import reactive.RxObservable;

/**
 * Thin RxJava 2 Flowable map under the used name: each item of the source goes through the
 * mapper (maxConcurrency is kept for the callers; a plain map runs one at a time).
 */
public final class RxFlatMap {
    public final Publisher<Object> source;
    public final Function<Object, Object> mapper;
    public final int maxConcurrency;

    public RxFlatMap(Publisher<?> source, Function<?, ?> mapper, int maxConcurrency) {
        this.source = (Publisher<Object>) source;
        this.mapper = (Function<Object, Object>) mapper;
        this.maxConcurrency = maxConcurrency;
    }

    /** Flowable.toObservable() of the mapped items. */
    public RxObservable toObservable() {
        return new RxObservable(Flowable.fromPublisher(source).map(mapper).toObservable());
    }
}
