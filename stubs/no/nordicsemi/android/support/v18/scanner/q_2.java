package no.nordicsemi.android.support.v18.scanner;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Nordic scanner's UserScanCallbackWrapper (not public): a scan callback that
 * holds the user's callback weakly in a.
 */
public class q_2 extends ScanCallback {
    public final WeakReference a;

    public q_2(ScanCallback callback) {
        this.a = new WeakReference(callback);
    }
}
