package app.ui3;

import dialogs.DialogHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.objects.SongFile;

import app.ui.FullScreenAdCallback;

import analytics.SplitResultAction;

/**
 * Receives the result of a rewarded ad load for one song file. holder.activity must be a
 * PlayerActivity and holder.dialog an AlertDialog, or the casts below throw.
 */
public final class AdLoadCallback extends RewardedAdLoadCallback {
    public final DialogHolder holder;
    public final SongFile songFile;
    public final ProgressBar progressBar;
    public final TextView statusView;

    public AdLoadCallback(DialogHolder holder, ProgressBar progressBar, TextView statusView, SongFile songFile) {
        this.holder = holder;
        this.songFile = songFile;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // On failure the spinner is removed. The status text stays visible but is disabled and
        // dimmed to 60% opacity.
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setEnabled(false);
        statusView.setAlpha(0.6f);
        statusView.setText(((PlayerActivity) holder.activity).getString(2131951657));
    }

    @Override
    public void onAdLoaded(Object o) {
        RewardedAd rewardedAd = (RewardedAd) o;
        DialogHolder h = holder;
        AlertDialog dialog;
        // Only show the ad while the dialog that requested it is still open.
        if((dialog = (AlertDialog) h.dialog).isShowing()){
            // When the dialog is already closed, the loaded ad is dropped without being shown.
            rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(2, this));
            rewardedAd.show((PlayerActivity)h.activity, new SplitResultAction(this, 25, songFile));
        }
    }
}
