package app.rxhelpers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Thin hand-on to the RxJava scheduler the app runs its database work on (the io pool).
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static Scheduler defaultScheduler() {
        return Schedulers.io();
    }
}
