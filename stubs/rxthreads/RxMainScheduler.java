package rxthreads;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's main-thread scheduler under a renamed name: MAIN is where results are observed.
 */
public final class RxMainScheduler {
    public static final Scheduler MAIN = AndroidSchedulers.mainThread();

    private RxMainScheduler() {
    }
}
