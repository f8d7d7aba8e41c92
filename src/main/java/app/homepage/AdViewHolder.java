package app.homepage;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.ui.list.BaseViewHolder;

/**
 * Home row holding a native ad; HomeSectionAdapter registers the asset views and binds the ad.
 */
public final class AdViewHolder extends BaseViewHolder {
    public NativeAdView adView;

    public AdViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object) {
    }

    @Override
    public void recycle() {
    }
}
