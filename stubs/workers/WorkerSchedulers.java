package workers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxJava 2's main-thread scheduler under a renamed name: SHARED is where loaded lists are
 * delivered, so their handlers may touch the views.
 */
public final class WorkerSchedulers {
    public static final Scheduler SHARED = AndroidSchedulers.mainThread();

    private WorkerSchedulers() {
    }
}
