package rx.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2's io scheduler under a renamed name: BACKGROUND is where loads are subscribed.
 */
public final class RxMainScheduler {
    public static final Scheduler BACKGROUND = Schedulers.io();

    private RxMainScheduler() {
    }
}
