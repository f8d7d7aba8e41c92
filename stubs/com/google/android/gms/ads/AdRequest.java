package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdRequest: a request carries nothing, as no ad is ever loaded.
 */
public class AdRequest {
    /** Stand-in for AdRequest.Builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
