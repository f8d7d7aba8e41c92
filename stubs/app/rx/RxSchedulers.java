package app.rx;

import rxthreads.RxScheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Thin hand-on to the RxJava / RxAndroid schedulers the app observes results on.
 */
public final class RxSchedulers {
    private static RxScheduler main;

    private RxSchedulers() {
    }

    /** The Android main-thread scheduler, where results reach the UI. */
    public static synchronized RxScheduler defaultScheduler() {
        if (main == null) {
            main = new RxScheduler(AndroidSchedulers.mainThread());
        }
        return main;
    }
}
