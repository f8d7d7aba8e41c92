package app.sources;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's main-thread scheduler under a renamed name: where playlist results are observed.
 */
public final class RxMainScheduler {
    public static final Scheduler SCHEDULER = AndroidSchedulers.mainThread();

    private RxMainScheduler() {
    }
}
