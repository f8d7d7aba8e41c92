/*
 * Reacts to a successful consent-information update for MainActivity by driving one InitCallback.
 * If the object from zza.zza(activity).zzb() reports that ads can be requested, the callback runs
 * at once with a null result. Otherwise the object from zzc() is handed a zzbm that wraps the
 * activity and the callback, together with a method reference to the same callback's onResult.
 */
package app.ui;

import app.consentform.FormListener;
import app.consentform.ResultCallback;
import app.consentinfo.ConsentInfoListener;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbo;
import com.google.android.gms.internal.consent_sdk.zzcs;
import com.zallatix.backtrackit.activities.MainActivity;

public final class ConsentUpdateListener implements ConsentInfoListener, FormListener {
    public final MainActivity activity;

    public ConsentUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int i = MainActivity.defaultIndex;
        MainActivity activity = this.activity;
        InitCallback callback = new InitCallback(activity, 0);
        ResultCallback resultCallback = callback;
        if (zza.zza(activity).zzb().canRequestAds()) {
            callback.onResult(null);
            return;
        }
        zzbo consentForm = zza.zza(activity).zzc();
        zzcs.zza();
        consentForm.zzb(new zzbm(activity, callback), resultCallback::onResult);
    }
}
