/*
 * Both public fields hold the same RxAndroid main-thread scheduler.
 */
package app.rxschedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's main-thread scheduler under renamed names.
 */
public final class RxMainScheduler {
    public static final Scheduler INSTANCE = AndroidSchedulers.mainThread();
    public static final Scheduler instance = INSTANCE;

    private RxMainScheduler() {
    }
}
