package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services' IAccountAccessor (not served): a handle to the signed-in
 * account.
 */
public interface IAccountAccessor {
}
