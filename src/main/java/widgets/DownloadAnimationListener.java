package widgets;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows or hides a banner (the download progress, the preview player) around its slide
 * animations: kind 0 (slide in) makes it visible when the animation starts, kind 1 (slide out)
 * hides it when the animation ends.
 */
public final class DownloadAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final int kind;

    public DownloadAnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.kind == 0) {
            this.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.kind != 0) {
            this.view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
