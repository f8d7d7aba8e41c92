package observers;

import io.reactivex.internal.disposables.SequentialDisposable;

/**
 * RxJava 2's SequentialDisposable under a renamed name: holds one Disposable that can be replaced.
 */
public class SerialHandle extends SequentialDisposable {
}
