package app.support;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Helpers for loading full-screen ads: whether one should be shown now and the request to load it
 * with.
 */
public final class AdSupport {
    private AdSupport() {
    }

    /** Whether an interstitial may be shown now; the ad-free check is done by the caller. */
    public static boolean shouldShowAd() {
        return true;
    }

    /** The request an ad is loaded with. */
    public static AdRequest buildRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
