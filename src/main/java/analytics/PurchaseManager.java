package analytics;

import android.util.Log;

import billing.BillingResult;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Track Splitter billing's listener: purchases that come in (c) grant the credits of the "200"
 * product and are passed on to the open purchase screen (billing.purchaseKey); consume answers
 * (a, onConsumeResponse) are only logged.
 */
public final class PurchaseManager implements PurchasesUpdatedListener {

    public final TrackSplitterBilling billing;

    public PurchaseManager(TrackSplitterBilling billing) {
        this.billing = billing;
    }

    @Override
    public void c(BillingResult result, List purchases) {
        if (result.b == 0 && purchases != null) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                // Only completed purchases of the splitter credits product count; pending ones
                // wait for their next update.
                if (purchase.a() == 1 && "200".equals(purchase.c.optString("productId"))) {
                    billing.grantCredits(purchase);
                }
            }
        }
        if (billing.purchaseKey instanceof ResultListener) {
            ((ResultListener) billing.purchaseKey).onResult(result, purchases);
        }
    }

    /** The answer to consuming the purchase with this token. */
    public void a(BillingResult result, String purchaseToken) {
        onConsumeResponse(result, purchaseToken);
    }

    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        if (result.b != 0) {
            Log.w("TrackSplitterBilling", "Consuming purchase failed, response " + result.b);
        }
    }
}
