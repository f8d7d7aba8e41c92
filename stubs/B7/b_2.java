package B7;

import java.util.concurrent.CountDownLatch;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's BlockingMultiObserver under its obfuscated name: a latch that opens when the source
 * ends. z is the value, A the error, B the upstream and C whether the wait was cancelled.
 */
public final class b_2 extends CountDownLatch implements SingleObserver {
    public Object z;
    public Throwable A;
    public v7.b_2 B;
    public volatile boolean C;

    public b_2(int count) {
        super(count);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.B = disposable::dispose;
        if (this.C) {
            disposable.dispose();
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.z = value;
        countDown();
    }

    @Override
    public void onError(Throwable error) {
        this.A = error;
        countDown();
    }
}
