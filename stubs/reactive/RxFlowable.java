package reactive;

import io.reactivex.Flowable;

/**
 * Thin stand-in for RxJava 2 Flowable's statics under the used name.
 */
public final class RxFlowable {
    /** Flowable.bufferSize(), the default prefetch. */
    public static final int bufferSize = Flowable.bufferSize();

    private RxFlowable() {
    }
}
