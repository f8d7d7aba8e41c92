package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads-SDK internal object (only passed on; nothing loads).
 */
public class Lh {
}
