package app.installation;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

import app.premium.PremiumFragment;
import billing.BillingResult;
import plans.PlanState;

/**
 * Posted to the premium page's loading view with the answer of the product query (kind 1): hides
 * the loading view and binds the two plan cards. Product "119" is Premium and "120" Premium Plus; a
 * product the store did not send shows its plan as unavailable.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final PremiumFragment page;
    public final BillingResult billingResult;
    public final ArrayList products;
    public final boolean proxyRetention;

    public ResultRunnable(int kind, PremiumFragment page, BillingResult billingResult, ArrayList products, boolean proxyRetention) {
        this.kind = kind;
        this.page = page;
        this.billingResult = billingResult;
        this.products = products;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public final void run() {
        // The page may have lost its view while the query ran.
        if (page.getContext() == null || page.premiumContainer == null) {
            return;
        }
        page.loadingView.setVisibility(android.view.View.GONE);
        ProductDetails premium = null;
        ProductDetails premiumPlus = null;
        if (products != null) {
            for (Object item : products) {
                ProductDetails details = (ProductDetails) item;
                if ("119".equals(details.getProductId())) {
                    premium = details;
                } else if ("120".equals(details.getProductId())) {
                    premiumPlus = details;
                }
            }
        }
        page.bindPremiumPlan(new PlanState(premium != null, premium));
        page.bindPremiumPlusPlan(new PlanState(premiumPlus != null, premiumPlus));
    }
}
