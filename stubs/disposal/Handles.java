package disposal;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * RxJava 2's DisposableHelper under a renamed name: dispose and replace the Disposable a holder
 * keeps.
 */
public final class Handles {
    private Handles() {
    }

    public static void dispose(Disposable disposable) {
        disposable.dispose();
    }

    public static boolean replace(AtomicReference<Disposable> holder, Disposable disposable) {
        return DisposableHelper.replace(holder, disposable);
    }
}
