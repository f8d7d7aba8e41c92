package callbacks;

import analytics.PurchaseManager;

import com.android.billingclient.api.k;
import com.google.android.gms.internal.play_billing.b_2;

/**
 * Runnable picked by kind. Kind 22 is the timeout of querying purchases: the purchases answer
 * handler (second) is told the service timed out, with no purchases. first is the billing client.
 */
public final class ResponseRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public ResponseRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22:
                ((PurchaseManager) this.second).c(k.k, b_2.D);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
