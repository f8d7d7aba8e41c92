package schedulers;

import io.reactivex.schedulers.Schedulers;
import reactive.WorkScheduler;

/**
 * RxJava 2's Schedulers under a renamed name: the computation and io schedulers.
 */
public final class SchedulerPool {
    public static final WorkScheduler computation = new WorkScheduler(Schedulers.computation());
    public static final WorkScheduler io = new WorkScheduler(Schedulers.io());

    private SchedulerPool() {
    }
}
