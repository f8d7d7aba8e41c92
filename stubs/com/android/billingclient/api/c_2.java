package com.android.billingclient.api;

import logging.EventLogger;

/**
 * Stand-in for Play Billing's ProductDetailsParams (not served): a the product details, b the
 * offer token, both taken from the builder.
 */
public final class c_2 {
    public final f_2 a;
    public final String b;

    public c_2(EventLogger builder) {
        this.a = (f_2) builder.details;
        this.b = (String) builder.token;
    }
}
