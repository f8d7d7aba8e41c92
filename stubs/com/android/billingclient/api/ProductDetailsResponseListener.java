package com.android.billingclient.api;

import java.util.ArrayList;

import billing.BillingResult;

/**
 * Stand-in for Play Billing's product details callback.
 */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetailsList);
}
