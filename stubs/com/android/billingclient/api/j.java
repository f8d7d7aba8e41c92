package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's service connection (not served): B is its client; a delivers the
 * setup result.
 */
public class j {
    public a_2 B;
    /** The lock guarding the connection's listener. */
    public final Object z = new Object();

    public void a(Object billingResult) {
    }
}
