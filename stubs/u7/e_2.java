package u7;

import io.reactivex.Scheduler;

/**
 * RxJava's Scheduler under its obfuscated name: a scheduler that hands its work on to the one it
 * carries.
 */
public class e_2 extends Scheduler {
    public final Scheduler scheduler;

    public e_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
