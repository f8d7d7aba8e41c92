package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for the consent SDK's main-thread check (not served): nothing to check.
 */
public final class zzcs {

    private zzcs() {
    }

    public static void zza() {
    }
}
