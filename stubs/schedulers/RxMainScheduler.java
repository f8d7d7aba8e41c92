package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2's io scheduler under renamed names (work subscribed on it runs off the main thread).
 */
public final class RxMainScheduler {
    public static final Scheduler background = Schedulers.io();
    public static final Scheduler scheduler = Schedulers.io();

    private RxMainScheduler() {
    }
}
