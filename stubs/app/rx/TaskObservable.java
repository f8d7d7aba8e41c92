package app.rx;

/**
 * RxJava 2's Single.fromCallable under another renamed name (see rxsources.ObservableCreate): kind
 * 2 with the task to run on subscription.
 */
public class TaskObservable extends rxsources.ObservableCreate {
    public TaskObservable(int kind, Object task) {
        super(kind, task);
    }
}
