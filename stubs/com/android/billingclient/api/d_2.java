package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's ConsumeParams (not served): z is the purchase token to consume.
 */
public final class d_2 {
    public String z;

    public d_2() {
    }

    public d_2(String z) {
        this.z = z;
    }
}
