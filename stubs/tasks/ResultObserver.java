package tasks;

import io.reactivex.disposables.Disposable;

/**
 * Receives the subscription and then the result of an operation.
 */
public interface ResultObserver {
    void onReceive(Disposable disposable);

    void onSuccess(Object result);
}
