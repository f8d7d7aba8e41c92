/*
 * Shows a slide-in banner for the file DownloadService is currently fetching, and slides it out
 * when a matching download event arrives. On attach it registers with the default EventBus and
 * reads the static current file id and title. If the title is non-empty, it sets the text, shows
 * the view and posts the hide runnable on its handler. Events reach handleDownloadEvent on the
 * main thread, which starts the hide animation and drops pending handler work. The id set filled
 * through setChordSoundsIds filters both paths, and detaching unregisters the view and clears the
 * handler.
 */
package com.zallatix.backtrackit.chordslooper.ui.customviews;

import app.ui.ActionClickListener;

import tasks.HideRunnable;

import widgets.DownloadAnimationListener;
import widgets.PostRunnable;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.chordslooper.model.ChordSounds;
import com.zallatix.backtrackit.downloadservice.DownloadService;

import downloads.DownloadEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DownloadProgressView extends ConstraintLayout {

    public final ProgressBar progressBar;

    public final TextView titleTextView;
    /**
     * Main-thread handler that holds the posted hide runnable; handleDownloadEvent and
     * onDetachedFromWindow both clear every message on it by passing a null token.
     */
    public final Handler handler = new Handler();
    public final HideRunnable hideRunnable = new HideRunnable(1, this);
    public final Animation animHide;
    public final Animation animShow;

    /**
     * Ids this view reacts to; an empty set lets every id pass. Only setChordSoundsIds adds to it,
     * and it is never cleared here.
     */
    public final HashSet chordSoundIds = new HashSet<>();

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater.from(getContext()).inflate(R.layout.view_download_progress, this);

        this.titleTextView = (TextView) this.findViewById(R.id.titleTextView);
        this.progressBar = (ProgressBar) this.findViewById(R.id.downloadProgressBar);
        ImageView cancelImageView = this.findViewById(R.id.cancelImageView);
        if (cancelImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelImageView");
        }

        cancelImageView.setOnClickListener(new ActionClickListener(9, this));


        // Animations
        this.animShow = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_in_top);
        if (this.animShow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animShow");
        }

        // Both animations get a fixed 400 ms duration whatever the resource sets; the listener is
        // built with 0 for show and 1 for hide.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleDownloadEvent(DownloadEvent downloadEvent) {
        Intrinsics.checkNotNullParameter(downloadEvent, "downloadEvent");

        String trackID = downloadEvent.trackId;

        Intrinsics.checkNotNullExpressionValue(trackID, "trackID");

        // Filter example: with ids {a, b}, an event for track c returns here and one for a
        // continues; with an empty set every event continues.
        if (!this.chordSoundIds.isEmpty() && (!this.chordSoundIds.contains(trackID))) {
            return;
        }

        int status = downloadEvent.status;
        // Status 10 leaves the banner as it is; any other status for a passing track slides it
        // out.
        if (status == 10) {
            return;
        }

        Animation animation = animHide;

        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animHide");
        }

        this.startAnimation(animation);
        // Removes the runnable posted in onAttachedToWindow along with any other pending message.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if an object is registered twice, so registration is guarded; the view
        // can be attached again after being detached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String string = DownloadService.currentFileId;
        Intrinsics.checkNotNullExpressionValue(string, "sDownloadingFileID");

        if (!this.chordSoundIds.isEmpty() && (!this.chordSoundIds.contains(string))) {
            return;
        }

        string = DownloadService.currentFileTitle;
        // With a null or empty title, the view is neither shown nor given a hide runnable.
        if (string != null && string.length() > 0) {
            TextView title = (TextView) this.titleTextView;

            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
            }

            title.setText(this.getContext().getString(2131951822, string));
            // 0 is View.VISIBLE, set before the show animation starts; the title text is a string
            // resource formatted with the title as its one argument.
            this.setVisibility(0);
            Animation animation = this.animShow;

            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animShow");
            }

            this.startAnimation(animation);
            this.handler.post(new PostRunnable(this.hideRunnable, (int) 0));
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Drops any pending hide runnable so nothing runs against a detached view.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Adds each pack id without clearing the set, so repeated calls accumulate and duplicate ids
     * are stored once; once non-empty, the set filters both event handling and the attach check.
     */
    public final void setChordSoundsIds(List<ChordSounds> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");

        Iterator<ChordSounds> iterator = ids.iterator();
        while (iterator.hasNext()) {
            ChordSounds chordSound = (ChordSounds) iterator.next();
            String id = chordSound.getId();
            this.chordSoundIds.add(id);
        }
    }

    public static final int NONE;

    static {
        NONE = 0;
    }
}
