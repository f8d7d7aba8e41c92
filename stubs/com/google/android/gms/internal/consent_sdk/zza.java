package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/**
 * Stand-in for the consent SDK's entry point (not served): zzb() the consent information, which
 * always allows ads, and zzc() the consent form handler.
 */
public final class zza {

    private static final zza instance = new zza();

    /** The consent information: ads may be requested. */
    public static final class ConsentInfo {
        public boolean canRequestAds() {
            return true;
        }
    }

    private final ConsentInfo info = new ConsentInfo();
    private final zzbo form = new zzbo();

    public static zza zza(Context context) {
        return instance;
    }

    public ConsentInfo zzb() {
        return info;
    }

    public zzbo zzc() {
        return form;
    }
}
