package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads full-screen content callback; the stand-in never calls it. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
