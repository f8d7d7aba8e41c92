package com.android.billingclient.api;

import billing.BillingResult;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener (the billing library is not served):
 * c(result, purchases) is onPurchasesUpdated.
 */
public interface PurchasesUpdatedListener {
    void c(BillingResult result, List purchases);
}
