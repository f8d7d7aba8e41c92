package com.android.billingclient.api;

import android.content.Context;

/**
 * Stand-in for Play Billing's client implementation under its minified name; see
 * BillingClientImpl.
 */
public final class a_2 extends BillingClientImpl {
    public a_2(Context context, PurchasesUpdatedListener purchasesListener) {
        super(context, purchasesListener);
    }
}
