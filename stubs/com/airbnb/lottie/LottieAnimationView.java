package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for Lottie's animation view (Lottie is not on the class path). It shows no artwork;
 * playing runs the drawable's animator (G.B) for the animation's length, so listeners on it hear
 * the start and the end as with Lottie. e() plays from the start, refresh() plays again.
 */
public class LottieAnimationView extends AppCompatImageView {
    /** 60 frames make one second at speed 1. */
    private static final float FRAMES_PER_SECOND = 60f;

    public final LottieDrawable G = new LottieDrawable();
    private float speed = 1f;
    private int maxFrame = 60;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Plays the animation from the start (Lottie's playAnimation). */
    public void e() {
        G.B.cancel();
        G.B.setDuration((long) (1000f * maxFrame / FRAMES_PER_SECOND / speed));
        G.B.start();
    }

    /** Plays the animation again from the start. */
    public void refresh() {
        e();
    }

    public void setSpeed(float speed) {
        if (speed > 0f) {
            this.speed = speed;
        }
    }

    public void setMaxFrame(int maxFrame) {
        if (maxFrame > 0) {
            this.maxFrame = maxFrame;
        }
    }

    public boolean isAnimating() {
        return G.B.isRunning();
    }
}
