package progress;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Publishes the progress (0..100) of the running online stem split. It is an Rx subject: an
 * Observable that replays the latest percent to each new observer.
 */
public class ProgressNotifier extends t7.e_2 {
    public final BehaviorSubject<Integer> subject;

    public ProgressNotifier() {
        this(BehaviorSubject.<Integer>create());
    }

    private ProgressNotifier(BehaviorSubject<Integer> subject) {
        super(subject);
        this.subject = subject;
    }

    public void setProgress(int progress) {
        subject.onNext(progress);
    }
}
