/*
 * Serves two callback roles depending on the object it wraps. As a product-details listener, it
 * hands the billing result and product list to a ResultRunnable posted on the fragment's loading
 * view, so they are handled on the UI thread. As a success listener, it stores its flag under
 * proxy_retention in preferences.
 */
package app.premium;

import app.installation.ResultRunnable;

import android.content.Context;
import android.content.SharedPreferences;

import billing.BillingResult;

import com.android.billingclient.api.ProductDetailsResponseListener;

import listeners.SuccessListener;

import prefs.PreferenceStore;

import java.util.ArrayList;

public final class ProxyRetentionCallback implements ProductDetailsResponseListener, SuccessListener {
    /**
     * The product-details path casts this to PremiumFragment, and onSuccess casts it to Context.
     */
    public final Object target;
    /**
     * Passed to ResultRunnable along with the products, and stored as proxy_retention on success.
     */
    public final boolean world;

    public ProxyRetentionCallback(Object target, boolean world) {
        this.target = target;
        this.world = world;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, ArrayList arrayList) {
        // Once detached the fragment has no context, and the response is dropped.
        if (((PremiumFragment) target).getContext() != null) {
            ((PremiumFragment) target).loadingView.post(new ResultRunnable(1, ((PremiumFragment) target), billingResult, arrayList, this.world));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Void ignored = (Void) obj;
        SharedPreferences sharedPreferences = PreferenceStore.getPreferences((Context) this.target);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("proxy_retention", this.world);
        // apply writes in the background without reporting failure.
        edit.apply();
    }
}
