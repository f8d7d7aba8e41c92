package sources;

import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * RxJava 2's Single.fromCallable under another renamed name (see rxsources.ObservableCreate);
 * runOn(scheduler) is subscribeOn.
 */
public class CallableSource extends rxsources.ObservableCreate {
    public CallableSource(int kind, Object task) {
        super(kind, task);
    }

    public Single<Object> runOn(Object scheduler) {
        return subscribeOn((Scheduler) scheduler);
    }
}
