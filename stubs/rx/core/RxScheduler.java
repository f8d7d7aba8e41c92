package rx.core;

import io.reactivex.Flowable;

/**
 * RxJava 2's default buffer size under a renamed name (Flowable.bufferSize(), 128 unless set).
 */
public final class RxScheduler {
    public static final int BUFFER_SIZE = Flowable.bufferSize();

    private RxScheduler() {
    }
}
