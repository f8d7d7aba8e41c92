package com.android.billingclient.api;

import billing.BillingResult;

/**
 * Stand-in for Play Billing's table of fixed results (not served): a OK, e developer error, f and
 * l to o feature not supported, j service disconnected, k service timeout, p billing unavailable.
 */
public final class k {
    public static final BillingResult a = of(0, "");
    public static final BillingResult e = of(5, "Invalid product type.");
    public static final BillingResult f = of(-2, "Client does not support extra params.");
    public static final BillingResult h = of(6, "An internal error occurred.");
    public static final BillingResult i = of(0, "");
    public static final BillingResult j = of(-1, "Service connection is disconnected.");
    public static final BillingResult k = of(-3, "Timeout communicating with service.");
    public static final BillingResult l = of(-2, "Client does not support subscriptions.");
    public static final BillingResult m = of(-2, "Client does not support multi-item purchases.");
    public static final BillingResult n = of(-2, "Client does not support offer_id_token.");
    public static final BillingResult o = of(-2, "Client does not support ProductDetails.");
    public static final BillingResult p = of(3, "Billing service unavailable on device.");

    private k() {
    }

    private static BillingResult of(int code, String message) {
        BillingResult result = BillingResult.b();
        result.b = code;
        result.c = message;
        return result.a();
    }
}
