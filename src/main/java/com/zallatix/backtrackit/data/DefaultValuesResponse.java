package com.zallatix.backtrackit.data;

/**
 * Server-side defaults for ads and the library banner, stored into the app's preferences by
 * ResponseCallback.
 */
public final class DefaultValuesResponse {
    public int delayBetweenInterstitial;
    public int delayBetweenInterstitialRequests;
    public int numNativeAds;
    public boolean showNativeAdsInSongsList;
    public String singingExerciseTutorialLink;
    public String libraryBannerText;
    public String libraryBannerButton;
    public String libraryBannerUrl;
    public String libraryBannerIcon;
}
