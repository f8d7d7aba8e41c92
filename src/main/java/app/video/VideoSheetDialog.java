/*
 * Builds the sheet's views in code: a title row above a PlayerView sized to the screen width at
 * 16:9. An ExoPlayer starts on the performance's video url when there is one. The player lives
 * only as long as the view: onPause pauses it, and onDestroyView releases it and detaches it from
 * the PlayerView, so each new view starts with a fresh player.
 */
package app.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zallatix.backtrackit.data.BackingTrackPerformance;

/**
 * Bottom sheet that plays a musician's performance video. The performance comes from the
 * "performance" argument, so a recreated sheet plays the same one.
 */
public class VideoSheetDialog extends BottomSheetDialogFragment {
    public ExoPlayer player;
    public PlayerView playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF121212);
        // Missing arguments give a null performance, which leaves the title blank and the player
        // empty.
        BackingTrackPerformance performance = getArguments() != null ? (BackingTrackPerformance) getArguments().getParcelable("performance") : null;

        TextView title = new TextView(getContext());
        // Converts 16 dp to pixels. At density 2.0 that is 32 px on each side, and the cast drops
        // any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(18.0F);
        if (performance != null) {
            title.setText(performance.getTitle());
        }
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        playerView = new PlayerView(getContext());
        // Makes a 16:9 frame across the full width. A 1080 px wide screen gives 1080 * 9 / 16.0 =
        // 607.5, cut to 607 px high.
        int height = (int) (getResources().getDisplayMetrics().widthPixels * 9 / 16.0F);
        root.addView(playerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // A performance without a video leaves the player empty.
        if (performance != null && performance.getVideoUrl() != null && !performance.getVideoUrl().isEmpty()) {
            player = new ExoPlayer.Builder(requireContext()).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(performance.getVideoUrl())));
            // prepare starts loading the media, and play makes playback begin as soon as it is
            // ready.
            player.prepare();
            player.play();
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
            // Clearing the field lets onPause and a later onDestroyView skip the released player.
            player = null;
        }
        if (playerView != null) {
            playerView.setPlayer(null);
        }
    }
}
