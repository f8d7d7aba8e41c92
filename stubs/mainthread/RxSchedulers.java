package mainthread;

import rxthreads.RxScheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's AndroidSchedulers under a renamed name.
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    /** The main-thread scheduler. */
    public static RxScheduler mainThread() {
        return new RxScheduler(AndroidSchedulers.mainThread());
    }
}
