package app.rx.schedulers;

import rxthreads.RxScheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2's io scheduler under a renamed name: getScheduler() is where database work runs.
 */
public final class RxSchedulers {
    private static final RxScheduler IO = new RxScheduler(Schedulers.io());

    private RxSchedulers() {
    }

    public static RxScheduler getScheduler() {
        return IO;
    }
}
