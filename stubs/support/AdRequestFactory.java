package support;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads helper that builds an ad request for a screen; the request is empty, as the
 * ads stand-in loads nothing.
 */
public final class AdRequestFactory {
    public static AdRequest create(Context context) {
        return new AdRequest.Builder().build();
    }
}
