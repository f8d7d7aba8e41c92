/*
 * Starts a purchase for one plan card. On click it logs an analytics event through the fragment,
 * with the source screen attached. If the plan's product details have loaded, it launches the
 * billing flow on the fragment's activity through the shared TrackSplitterBilling instance.
 * Otherwise it shows a message instead. The mode only picks which event name is logged.
 */
package app.premium;

import analytics.MessageHelper;
import analytics.TrackSplitterBilling;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

import plans.PlanState;

public final class PlanClickListener implements View.OnClickListener {
    public final PremiumFragment page;
    /**
     * The product stays null until details arrive, and a click before that shows the message
     * rather than failing.
     */
    public final PlanState plan;
    public final int mode;

    public PlanClickListener(PremiumFragment page, PlanState plan, int mode) {
        this.mode = mode;
        this.page = page;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0, used for the Premium Plus card, logs the Premium Plus event. Every other mode
        // logs the Premium event. Both then take the same billing path.
        switch (this.mode) {
            case 0:
                PremiumFragment premiumFragment = this.page;
                ProductDetails product = plan.product;
                premiumFragment.trackEvent("Clicked Upgrade Premium Plus");
                // The event is logged before this check, so even a click that cannot buy is
                // counted.
                if (product != null) {
                    TrackSplitterBilling.getInstance(premiumFragment.getContext()).launchBillingFlow(premiumFragment.getActivity(), product);
                    return;
                }
                MessageHelper.showMessage(premiumFragment.getContext(), 0, premiumFragment.getString(2131952254));
                return;
            default:
                PremiumFragment premiumFragment2 = this.page;
                ProductDetails product2 = plan.product;
                premiumFragment2.trackEvent("Clicked Upgrade Premium");
                if (product2 != null) {
                    TrackSplitterBilling.getInstance(premiumFragment2.getContext()).launchBillingFlow(premiumFragment2.getActivity(), product2);
                    return;
                }
                MessageHelper.showMessage(premiumFragment2.getContext(), 0, premiumFragment2.getString(2131952254));
                return;
        }
    }
}
