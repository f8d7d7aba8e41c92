package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.consentform.ResultCallback;

/**
 * Stand-in for the consent SDK's form handler (not served): there is no form to load or show, so
 * each call reports success at once.
 */
public final class zzbo {

    /** Loads the consent form; the stand-in has none and hands on to the loaded listener at once. */
    public void zzb(zzbm loadedListener, ResultCallback failureListener) {
        loadedListener.onLoaded();
    }

    /** Shows the privacy options form; there is none, so the callback hears success. */
    public void zze(Activity activity, ResultCallback callback) {
        callback.onResult(null);
    }
}
