package app.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows or hides a PreviewActivity's preview bar around its slide animation: kind 0 (slide in)
 * makes it visible when the animation starts, kind 1 (slide out) hides it when the animation ends.
 */
public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final PreviewActivity activity;
    public final int kind;

    public VisibilityAnimationListener(PreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (kind == 0 && activity.previewBar != null) {
            activity.previewBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind != 0 && activity.previewBar != null) {
            activity.previewBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
