package mainthread;

import rxthreads.RxScheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's AndroidSchedulers under a renamed name: mainThread() is the main-thread scheduler.
 */
public final class RxMainScheduler {
    private static final RxScheduler MAIN = new RxScheduler(AndroidSchedulers.mainThread());

    private RxMainScheduler() {
    }

    public static RxScheduler mainThread() {
        return MAIN;
    }
}
