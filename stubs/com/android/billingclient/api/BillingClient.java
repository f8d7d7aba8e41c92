package com.android.billingclient.api;

import java.util.ArrayList;

import billing.BillingResult;

/**
 * Stand-in for Play Billing's client (the billing library is not served). It is never ready and
 * knows no products: every product query answers with an empty list, so the app stays unpaid.
 */
public abstract class BillingClient {
    public boolean isReady() {
        return false;
    }

    public void queryProductDetailsAsync(Object params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(new BillingResult(), new ArrayList());
    }
}
