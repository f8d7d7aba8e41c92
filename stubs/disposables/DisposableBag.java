package disposables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's CompositeDisposable under a renamed name: b(d) adds, c() and dispose() dispose
 * everything held. Each member hands on to a real CompositeDisposable.
 */
public class DisposableBag implements Disposable {
    public final int kind;
    public final CompositeDisposable composite = new CompositeDisposable();

    public DisposableBag(int kind) {
        this.kind = kind;
    }

    public boolean b(Disposable disposable) {
        return composite.add(disposable);
    }

    public boolean add(Disposable disposable) {
        return composite.add(disposable);
    }

    public void c() {
        composite.dispose();
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
