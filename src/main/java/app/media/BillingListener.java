/*
 * Relays two billing callbacks to TrackSplitterPurchaseActivity. Each callback wraps its
 * BillingResult and list in a DeferredActionRunnable and posts it to the activity's handler, so
 * the work runs on that handler's thread and not inside the callback. The class keeps no state
 * beyond the activity reference.
 */
package app.media;

import analytics.ResultListener;
import app.ui.DeferredActionRunnable;
import billing.BillingResult;

import com.android.billingclient.api.g_2;
import com.zallatix.backtrackit.splittrack.TrackSplitterPurchaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class BillingListener implements g_2, ResultListener {
    public final TrackSplitterPurchaseActivity activity;

    public BillingListener(TrackSplitterPurchaseActivity trackSplitterPurchaseActivity) {
        this.activity = trackSplitterPurchaseActivity;
    }

    @Override // com.android.billingclient.api.g_2
    public void a(BillingResult billingResult, ArrayList arrayList) {
        TrackSplitterPurchaseActivity trackSplitterPurchaseActivity = this.activity;
        // Unlike onResult, this path passes 16 as a fourth constructor argument.
        trackSplitterPurchaseActivity.handler.post(new DeferredActionRunnable(trackSplitterPurchaseActivity, billingResult, arrayList, 16));
    }

    @Override // analytics.ResultListener
    public void onResult(BillingResult result, List list) {
        TrackSplitterPurchaseActivity trackSplitterPurchaseActivity = this.activity;
        trackSplitterPurchaseActivity.handler.post(new DeferredActionRunnable(trackSplitterPurchaseActivity, result, list));
    }
}
