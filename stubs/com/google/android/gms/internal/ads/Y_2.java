package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Remote Config settings builder under its shortened name: a is the minimum fetch
 * interval in seconds.
 */
public final class Y_2 {
    public long a;
}
