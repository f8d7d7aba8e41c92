package actions;

import analytics.PurchaseManager;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.k;

/**
 * Runnable picked by kind. Kind 6 is the timeout of consuming a purchase: the consume answer
 * handler (second) is told the service timed out for the purchase token in the params (third).
 * first is the billing client.
 */
public final class CallbackAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public CallbackAction(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 6:
                ((PurchaseManager) this.second).a(k.k, ((d_2) this.third).z);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
