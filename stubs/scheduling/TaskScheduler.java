package scheduling;

import io.reactivex.Scheduler;

/**
 * An RxJava 2 scheduler under another renamed name (see rxthreads.RxScheduler): its workers come
 * from the wrapped scheduler.
 */
public class TaskScheduler extends rxthreads.RxScheduler {
    public TaskScheduler(Scheduler delegate) {
        super(delegate);
    }
}
