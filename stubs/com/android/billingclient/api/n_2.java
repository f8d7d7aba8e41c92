package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's request for a buy intent (not served): the billing service can't be
 * reached, so the answer is always response code 3 (billing unavailable).
 */
public final class n_2 implements Callable<Object> {
    public final Object client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Object params;
    public final Bundle extraParams;

    public n_2(Object client, int apiVersion, String productId, String productType, Object params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Object call() {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 3);
        result.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return result;
    }
}
