package rxsource;

import io.reactivex.Scheduler;

import rxcore.AsyncSource;

/**
 * RxJava 2's Single.fromCallable under another renamed name (see rxsources.ObservableCreate): kind
 * 2 with the task to run on subscription. runOn(scheduler) is subscribeOn: the task runs there.
 */
public class CallableSource extends rxsources.ObservableCreate {
    public CallableSource(int kind, Object task) {
        super(kind, task);
    }

    public AsyncSource runOn(Object scheduler) {
        return new AsyncSource(subscribeOn((Scheduler) scheduler));
    }
}
