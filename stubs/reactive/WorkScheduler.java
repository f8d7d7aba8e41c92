package reactive;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's Scheduler under a renamed name: it hands its workers on to the wrapped real scheduler,
 * and schedule(run) is scheduleDirect.
 */
public class WorkScheduler extends Scheduler {
    public final Scheduler scheduler;

    public WorkScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return scheduler.createWorker();
    }

    public Disposable schedule(Runnable run) {
        return scheduler.scheduleDirect(run);
    }
}
