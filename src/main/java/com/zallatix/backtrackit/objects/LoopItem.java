package com.zallatix.backtrackit.objects;

import app.ui.list.TextFilter;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ad slot in a list. nativeAd stays null until an ad arrives (with the ad stand-ins it stays
 * null, and the row keeps its space empty). It passes every text filter.
 */
public final class LoopItem implements TextFilter {
    public NativeAd nativeAd;

    @Override
    public boolean filter(String text) {
        return true;
    }
}
