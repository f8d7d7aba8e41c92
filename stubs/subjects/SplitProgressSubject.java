package subjects;

import io.reactivex.subjects.BehaviorSubject;

/**
 * RxJava's BehaviorSubject of split progress (0..1) under its renamed name: an observable
 * (t7.e_2, so observeOn is d) that replays the latest value; update is onNext.
 */
public final class SplitProgressSubject extends t7.e_2 {
    private final BehaviorSubject<Float> subject;

    public SplitProgressSubject() {
        this(BehaviorSubject.<Float>create());
    }

    private SplitProgressSubject(BehaviorSubject<Float> subject) {
        super(subject);
        this.subject = subject;
    }

    public void onNext(Float value) {
        subject.onNext(value);
    }

    /** Same as onNext. */
    public void update(float value) {
        subject.onNext(value);
    }
}
