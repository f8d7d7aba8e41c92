package analytics;

import android.util.Log;

import billing.BillingResult;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The track splitter billing's answer handler. c(result, purchases) takes the purchases the store
 * reports: each purchased track splitter product ("200") grants its credits, then the listener set
 * in the billing's purchaseKey is told. a(result, token) takes the answer to consuming a purchase.
 */
public final class PurchaseManager {
    public final TrackSplitterBilling billing;

    public PurchaseManager(TrackSplitterBilling billing) {
        this.billing = billing;
    }

    public void c(BillingResult result, List purchases) {
        if (result.b == 0 && purchases != null) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                if (purchase.a() == 1 && purchase.getProducts().contains("200")) {
                    billing.grantCredits(purchase);
                }
            }
        }
        if (billing.purchaseKey instanceof ResultListener) {
            ((ResultListener) billing.purchaseKey).onResult(result, purchases);
        }
    }

    public void a(BillingResult result, String purchaseToken) {
        if (result.b != 0) {
            Log.w("TrackSplitterBilling", "Consuming " + purchaseToken + " failed: " + result.c);
        }
    }
}
