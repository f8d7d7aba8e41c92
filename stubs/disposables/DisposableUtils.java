package disposables;

import io.reactivex.disposables.Disposable;

/**
 * Null-safe dispose of an RxJava Disposable, under its renamed name.
 */
public final class DisposableUtils {
    private DisposableUtils() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
