/*
 * Plays a muted, looping intro video from the app's assets, along with an icon, and ties the
 * player to the fragment's lifecycle. onViewCreated creates and prepares the player once per view,
 * onResume and onPause resume and pause it, and onDestroyView stops and releases it so the next
 * view builds a fresh one. If setup fails, the video views are hidden.
 */
package app.onboarding;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;

import imaging.ImageOptions;

import media.DataSourceProvider;

public class VideoIntroFragment extends Fragment {
   public SimpleExoPlayer player;
   public PlayerView playerView;
   public View videoContainer;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      group = (ViewGroup)inflater.inflate(2131558697, group, false);
      this.playerView = (PlayerView)group.findViewById(2131363159);
      this.videoContainer = group.findViewById(2131363158);
      View icon = group.findViewById(2131362297);
      ImageOptions options = (ImageOptions)(new ImageOptions()).build();
      Glide.with(this).load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/backtrackit_icon_white_circle")).apply(options).into((ImageView)icon);
      return group;
   }

   /**
    * Releasing and nulling the player frees its resources and lets onViewCreated build a new one
    * for the next view; detaching stops the view from holding a released player.
    */
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      SimpleExoPlayer currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.stop();
         this.player.release();
         this.player = null;
      }

      PlayerView currentPlayerView = this.playerView;
      if (currentPlayerView != null) {
         currentPlayerView.setPlayer(null);
      }

   }

   /**
    * Pause and resume both check for null, because the player may be absent after a failed setup
    * or before the view exists.
    */
   @Override
   public final void onPause() {
      super.onPause();
      SimpleExoPlayer currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.pause();
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      SimpleExoPlayer currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.play();
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // A player is built only when none exists and the context and player view are present, so a
      // second call reuses the current player.
      if (this.player == null && this.getContext() != null && this.playerView != null) {
         try {
            this.player = (new SimpleExoPlayer.Builder(this.getContext())).build();
            // Repeat mode 1 repeats the single item and volume 0 mutes it, giving a silent loop.
            this.player.setRepeatMode(1);
            this.player.setVolume(0.0F);
            this.playerView.setPlayer(this.player);
            DataSourceProvider dataSourceFactory = new DataSourceProvider(2, this);
            ProgressiveMediaSource source = (new ProgressiveMediaSource.Factory(dataSourceFactory)).createMediaSource(MediaItem.fromUri(Uri.parse("assets:///intro_video.mp4")));
            this.player.setMediaSource(source);
            this.player.prepare();
         } catch (Exception e) {
            // On any failure the half-built player is released and both video views are hidden.
            e.printStackTrace();
            if (this.player != null) {
               this.player.release();
               this.player = null;
            }

            PlayerView currentPlayerView = this.playerView;
            if (currentPlayerView != null) {
               currentPlayerView.setPlayer(null);
               currentPlayerView.setVisibility(View.GONE);
            }

            view = this.videoContainer;
            if (view != null) {
               view.setVisibility(View.GONE);
            }
         }
      }

      // Starts playback and shows the video views whenever a player exists, whether it was just
      // built or kept from before.
      SimpleExoPlayer currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.play();
         PlayerView currentPlayerView = this.playerView;
         if (currentPlayerView != null) {
            currentPlayerView.setVisibility(View.VISIBLE);
         }

         view = this.videoContainer;
         if (view != null) {
            view.setVisibility(View.VISIBLE);
         }
      }

   }
}
