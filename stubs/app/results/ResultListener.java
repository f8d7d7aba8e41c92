package app.results;

import app.events.Event;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's SingleObserver with onSubscribe under a renamed name, onCallback.
 */
public interface ResultListener extends SingleObserver<Object> {
    void onCallback(Event event);

    @Override
    default void onSubscribe(Disposable disposable) {
        onCallback(Event.of(disposable));
    }
}
