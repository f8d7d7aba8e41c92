package t7;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * RxJava's Observable under its obfuscated name. It is an Observable itself (it hands each
 * subscriber on to the source it carries) and answers to the short names: a is concat (with any
 * error held back until both sources are done), h is subscribeOn, d is observeOn and f is
 * subscribe.
 */
public class e_2 extends Observable {
    public final ObservableSource source;

    public e_2(ObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }

    /** Emits everything from first, then everything from second; an error ends the stream last. */
    public static E7.d_2 a(e_2 first, e_2 second) {
        return new E7.d_2(Observable.concatArrayDelayError(first, second));
    }

    /** Subscribes upstream on the scheduler. */
    public final e_2 h(u7.e_2 scheduler) {
        return new e_2(subscribeOn(scheduler));
    }

    /** Delivers items on the scheduler. */
    public final e_2 d(u7.e_2 scheduler, boolean delayError, int bufferSize) {
        return new e_2(observeOn(scheduler, delayError, bufferSize));
    }

    /** Subscribes the observer. */
    public final void f(Observer observer) {
        subscribe(observer);
    }
}
