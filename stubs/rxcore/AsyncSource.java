package rxcore;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * An RxJava 2 Single under a renamed name: a wrapped source, subscribed to as it is.
 */
public class AsyncSource extends Single<Object> {
    public final SingleSource<Object> source;

    public AsyncSource(SingleSource<Object> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.subscribe(observer);
    }
}
