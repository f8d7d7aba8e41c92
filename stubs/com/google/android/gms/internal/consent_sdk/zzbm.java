package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.consentform.ResultCallback;

/**
 * Stand-in for the consent SDK's "form loaded" listener (not served): with no form to show it
 * reports the form as dismissed without error.
 */
public final class zzbm {

    public final Activity activity;
    public final ResultCallback callback;

    public zzbm(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onLoaded() {
        callback.onResult(null);
    }
}
