package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the billing library's holder of the empty purchase list (not served): D.
 */
public final class b_2 {
    public static final M0_2 D = M0_2.A;

    private b_2() {
    }
}
