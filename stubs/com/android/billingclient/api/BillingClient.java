package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's client type (the billing library is not served); BillingClientImpl
 * is the stand-in that answers.
 */
public abstract class BillingClient {

    public abstract boolean isReady();

    public abstract void queryProductDetailsAsync(Object params, ProductDetailsResponseListener listener);
}
