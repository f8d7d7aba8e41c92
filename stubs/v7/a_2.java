package v7;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's CompositeDisposable under its obfuscated name: b adds a disposable, a disposes all.
 */
public final class a_2 implements b_2, Disposable {
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The argument picks no behaviour; it is kept for the callers. */
    public a_2(int unused) {
    }

    public boolean b(Disposable disposable) {
        return disposables.add(disposable);
    }

    @Override
    public void a() {
        disposables.dispose();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
