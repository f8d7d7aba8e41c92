package sources;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * RxJava 2's Single.just under a renamed name: emits the value it was given. The kind picks no
 * behaviour.
 */
public class ValueSource extends Single<Object> {
    public final int kind;
    public final Object value;

    public ValueSource(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.just(value).subscribe(observer);
    }
}
