/*
 * Inflates the preview player layout into this ConstraintLayout, wires the close icon to a click
 * action and prepares the slide-in and slide-out animations. StoreActivity sets itself as the
 * listener in onCreate and clears it in onDestroy. It also starts animHide directly from
 * hidePreviewPlayer, so the animation fields are read from outside this class.
 */
package com.zallatix.backtrackit.chordslooper.ui.customviews;

import app.ui.ActionClickListener;

import widgets.DownloadAnimationListener;
import widgets.PreviewListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallatix.backtrackit.R;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPlayerView extends ConstraintLayout {
    public final ImageView imageView;
    public final TextView titleTextView;
    /**
     * Not final: the activity sets itself here in onCreate and resets it to null in onDestroy, so
     * the view stops holding the activity.
     */
    public PreviewListener listener;
    public final Animation animShow;
    public final Animation animHide;

    public PreviewPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater.from(this.getContext()).inflate(R.layout.view_preview_player, this);

        this.imageView = (ImageView) this.findViewById(R.id.imageView);
        this.titleTextView = (TextView) this.findViewById(R.id.titleTextView);

        ImageView closeImageView = this.findViewById(R.id.closeImageView);

        // A close icon missing from the layout throws here rather than later at
        // setOnClickListener.
        if (closeImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeImageView");
        }

        closeImageView.setOnClickListener(new ActionClickListener(10, this));

        this.animShow = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_in_top);

        if (this.animShow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animShow");
        }
        // Both animations get a fixed 400 ms duration; the listener is built with 0 for show and 1
        // for hide, the same as in DownloadProgressView.
        this.animShow.setDuration((long) 400);
        Animation animation = this.animShow;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animShow");
        }

        animation.setAnimationListener(new DownloadAnimationListener(this, 0));


        this.animHide = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_out_top);

        if (this.animHide == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animHide");
        }

        this.animHide.setDuration((long) 400);
        animation = this.animHide;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animHide");
        }

        animation.setAnimationListener(new DownloadAnimationListener(this, 1));
    }

    public final void setListener(PreviewListener listener) {
        this.listener = listener;
    }

}
