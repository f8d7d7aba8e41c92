package androidx.lifecycle;

/**
 * Thin class for androidx ViewModel: n() is onCleared().
 */
public abstract class b0_2 extends ViewModel {
    /** Called when the ViewModel is no longer used (onCleared). */
    public void n() {
    }

    @Override
    protected final void onCleared() {
        n();
    }
}
