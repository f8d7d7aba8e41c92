package scheduling;

import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2's io scheduler under a renamed name: defaultScheduler() is where background loads are
 * subscribed.
 */
public final class SchedulerProvider {
    private static final TaskScheduler DEFAULT = new TaskScheduler(Schedulers.io());

    private SchedulerProvider() {
    }

    public static TaskScheduler defaultScheduler() {
        return DEFAULT;
    }
}
