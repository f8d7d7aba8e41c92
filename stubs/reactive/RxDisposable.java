package reactive;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * An RxJava 2 Single under a renamed name, whose subscribeActual the app calls directly: it hands
 * the observer on to the source it carries.
 */
public class RxDisposable extends Single<Object> {
    public final SingleSource<Object> source;

    public RxDisposable(SingleSource<Object> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Object> observer) {
        source.subscribe(observer);
    }
}
