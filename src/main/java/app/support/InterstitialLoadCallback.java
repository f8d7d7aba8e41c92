/*
 * Receives the outcome of one interstitial load. On success it clears the screen's loading
 * indicator and shows the ad, unless the activity is finishing. On failure it logs the tag and the
 * error, then calls dismissLoading.
 */
package app.support;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles the load of an interstitial started by TaggedCallback: a loaded ad is shown over the
 * activity; either way the screen's loading indicator is cleared.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final TaggedCallback owner;
    public final BackingTrackPageListener callbacks;
    public final Activity activity;
    /**
     * Names the load only in the failure log.
     */
    public final String tag;
    public final boolean forced;

    public InterstitialLoadCallback(TaggedCallback owner, BackingTrackPageListener callbacks, Activity activity,
            String tag, boolean forced) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.activity = activity;
        this.tag = tag;
        this.forced = forced;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Clears the indicator before showing, so it does not sit under the ad.
        callbacks.hideLoading();
        // A finishing activity cannot host the ad, so the ad is dropped, although the indicator
        // has already been cleared.
        if (!activity.isFinishing()) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("Ads", "Interstitial for " + tag + " failed to load: " + loadAdError);
        callbacks.dismissLoading();
    }
}
