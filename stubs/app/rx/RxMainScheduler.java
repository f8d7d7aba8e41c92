package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Thin hand-on to the RxJava scheduler the app subscribes its network requests on (the io pool).
 */
public final class RxMainScheduler {
    public static final Scheduler INSTANCE = Schedulers.io();

    private RxMainScheduler() {
    }
}
