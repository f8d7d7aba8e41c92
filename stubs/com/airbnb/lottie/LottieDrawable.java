package com.airbnb.lottie;

import android.animation.ValueAnimator;

/**
 * Stand-in for Lottie's drawable (Lottie is not on the class path): it holds only the animator
 * that drives the animation (field B), running from 0 to 1 over the animation's length.
 */
public class LottieDrawable {
    public final ValueAnimator B = ValueAnimator.ofFloat(0f, 1f);

    public LottieDrawable() {
        B.setDuration(1000L);
    }
}
