package rxthreads;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2's schedulers under renamed names: get() the io pool, uiScheduler() the main thread.
 */
public final class RxSchedulers {
    public static final RxScheduler IO = new RxScheduler(Schedulers.io());
    public static final RxScheduler UI = new RxScheduler(AndroidSchedulers.mainThread());

    private RxSchedulers() {
    }

    /** The io pool, under the name the library screens use. */
    public static RxScheduler background() {
        return IO;
    }

    /** The main thread, under the name the drummer screen uses. */
    public static RxScheduler mainThread() {
        return UI;
    }

    public static RxScheduler get() {
        return IO;
    }

    public static RxScheduler uiScheduler() {
        return UI;
    }
}
