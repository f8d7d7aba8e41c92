package com.google.android.gms.common.internal;

/**
 * Stand-in for a Play services internal callback interface; it declares nothing the app calls.
 */
public interface e_2 {
}
