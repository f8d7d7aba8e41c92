package reactive;

import io.reactivex.SingleObserver;

/**
 * RxJava 2's SingleObserver under a renamed name.
 */
public interface ResultObserver extends SingleObserver<Object> {
}
