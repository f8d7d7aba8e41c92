package app.support;

import android.content.Context;

import app.holders.ActivityHolder;

/**
 * Stand-in for the app's Google Mobile Ads loader. Ads never load: a request is dropped, so no
 * ad ever reaches the callback (no fill).
 */
public final class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public static void load(Context context, String adUnitId, ActivityHolder callback) {
    }

    /** Native ad request of the library tab; dropped like every other request (no fill). */
    public static void loadNativeAd(Context context, String adUnitId, Object callback) {
    }
}
