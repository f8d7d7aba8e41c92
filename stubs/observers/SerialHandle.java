package observers;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * RxJava 2's sequential disposable under a renamed name (RxJava's own class is final): holds one
 * Disposable that can be replaced, and disposing it disposes the one held now and any put in later.
 */
public class SerialHandle extends AtomicReference<Disposable> implements Disposable {
    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
