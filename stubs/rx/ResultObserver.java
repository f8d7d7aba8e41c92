package rx;

import io.reactivex.SingleObserver;

/**
 * RxJava 2 SingleObserver under a renamed name.
 */
public interface ResultObserver extends SingleObserver<Object> {
}
