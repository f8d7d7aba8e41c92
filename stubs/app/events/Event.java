package app.events;

import io.reactivex.disposables.Disposable;

/**
 * The handle of a subscription, as a ResultListener receives it (an RxJava Disposable).
 */
public interface Event extends Disposable {

    /** The handle for disposable. */
    static Event of(Disposable disposable) {
        if (disposable instanceof Event) {
            return (Event) disposable;
        }
        return new Event() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
