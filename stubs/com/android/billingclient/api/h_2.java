package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams.Product (not served): a the product id,
 * b its type ("inapp" or "subs").
 */
public class h_2 {

    public final String a;
    public final String b;

    public h_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
