package app.rx.schedulers;

import io.reactivex.Scheduler;

/**
 * An RxJava 2 scheduler under a renamed name: every worker comes from the wrapped scheduler.
 */
public class RxScheduler extends Scheduler {
    public final Scheduler delegate;

    public RxScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }
}
