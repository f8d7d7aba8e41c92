package rxschedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 schedulers under renamed names: DEFAULT is the main thread (results are observed
 * there), scheduler the io pool (work is subscribed there).
 */
public final class RxMainScheduler {
    public static final Scheduler DEFAULT = AndroidSchedulers.mainThread();
    /** The main thread, under the name the library screens use. */
    public static final Scheduler INSTANCE = DEFAULT;
    public static final Scheduler scheduler = Schedulers.io();

    private RxMainScheduler() {
    }
}
