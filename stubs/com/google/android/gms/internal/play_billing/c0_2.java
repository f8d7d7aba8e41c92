package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for Play Billing's in-app billing service interface (not served).
 */
public interface c0_2 {
}
