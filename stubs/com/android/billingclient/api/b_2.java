package com.android.billingclient.api;

import billing.BillingResult;

/**
 * Stand-in for Play Billing's BillingClientStateListener (not served): a(result) is
 * onBillingSetupFinished, b() onBillingServiceDisconnected.
 */
public interface b_2 {
    void a(BillingResult result);

    void b();
}
