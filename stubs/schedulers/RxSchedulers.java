package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2's io scheduler under renamed names.
 */
public final class RxSchedulers {
    public static final Scheduler io = Schedulers.io();

    private RxSchedulers() {
    }

    public static Scheduler scheduler() {
        return io;
    }
}
