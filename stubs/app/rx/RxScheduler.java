package app.rx;

import io.reactivex.Scheduler;

/**
 * Thin stand-in for an RxJava scheduler under the app's name: every worker comes from the
 * wrapped RxJava scheduler.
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
