/*
 * Loads one song from the shared list in DelegatingHandler's target into BacktrackPlayer and
 * optionally starts it; MediaSessionCallback posts it with a delay. It leaves any active loop and
 * checks the index. For a song with a path it resets loop state, applies pitch and rate, prepares
 * the file paused and posts a PlayerEvent of type 94. Playback then starts through
 * requestAudioFocusAndPlay unless autoPause is set. Backing tracks are logged to analytics, and
 * the notification is updated on every run.
 */
package app.handlers2;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import analytics.Analytics;

import app.audio.BacktrackPlayer;
import app.audio.PlaybackAudioChain;
import app.audio.StereoDownmixProcessor;

import events.EventDispatcher;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class PlayTrackTask implements Runnable {
    public final MusicService service;
    public final int index;
    public final boolean autoPause;

    public PlayTrackTask(MusicService musicService, int i, boolean z) {
        this.service = musicService;
        this.index = i;
        this.autoPause = z;
    }

    @Override
    public final void run() {
        boolean z = MusicService.loopActive;
        MusicService musicService = this.service;
        musicService.getClass();
        FirebaseCrashlytics.getInstance().log("3MusicService:  handleActionPlay autoPause=" + this.autoPause);
        musicService.exitLoop(false);
        int i = this.index;
        // Valid indices run from 0 to size - 1: with three songs, index 3 or -1 skips loading,
        // playing and analytics, and only the notification update at the end runs.
        if (i >= 0 && !((ArrayList<SongFile>) DelegatingHandler.getInstance().target).isEmpty() && i < ((ArrayList<SongFile>) DelegatingHandler.getInstance().target).size()) {
            // A song without a path is not loaded, yet the play request below still runs unless
            // autoPause is set.
            if (((ArrayList<SongFile>) DelegatingHandler.getInstance().target).get(i).getPath() != null) {
                MusicService.resetLoopVariables();
                BacktrackPlayer backtrackPlayer = BacktrackPlayer.getInstance(musicService);
                backtrackPlayer.getClass();
                float f = MusicService.pitchState.pitchRatio;
                PlaybackParameters playbackParameters = new PlaybackParameters(1.0f, f);
                backtrackPlayer.player.setPlaybackParameters(playbackParameters);
                BacktrackPlayer backtrackPlayer2 = BacktrackPlayer.getInstance(musicService);
                backtrackPlayer2.getClass();
                float f2 = MusicService.playbackRateState.rate;
                PlaybackParameters playbackParameters2 = new PlaybackParameters(f2, 1.0f);
                backtrackPlayer2.player.setPlaybackParameters(playbackParameters2);
                BacktrackPlayer backtrackPlayer3 = BacktrackPlayer.getInstance(musicService);
                boolean z2 = BacktrackPlayer.paused;
                backtrackPlayer3.getClass();
                BacktrackPlayer.paused = z2;
                // Copies the static paused flag into the downmix processor's mergeChannels; the
                // step is skipped when the audio chain or its processor is null.
                PlaybackAudioChain playbackAudioChain = backtrackPlayer3.audioChain;
                if (playbackAudioChain != null) {
                    StereoDownmixProcessor stereoDownmixProcessor = playbackAudioChain.channelProcessor;
                    if (stereoDownmixProcessor != null) {
                        stereoDownmixProcessor.mergeChannels = z2;
                    }
                }
                MusicService.isPlaying = false;
                BacktrackPlayer backtrackPlayer4 = BacktrackPlayer.getInstance(musicService);
                SongFile songFile = ((ArrayList<SongFile>) DelegatingHandler.getInstance().target).get(i);
                backtrackPlayer4.getClass();
                Uri uri = Uri.fromFile(new File(songFile.getPath()));
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(backtrackPlayer4.appContext, "backtrackit");
                MediaItem mediaItem = MediaItem.fromUri(uri);
                backtrackPlayer4.mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                // Stops current playback before the new source replaces it. With playWhenReady
                // false, prepare only readies the track, and playback waits for a play request
                // such as the one below.
                if (backtrackPlayer4.player.isPlaying()) {
                    backtrackPlayer4.player.stop();
                }
                backtrackPlayer4.player.setMediaSource(backtrackPlayer4.mediaSource);
                backtrackPlayer4.player.setPlayWhenReady(false);
                backtrackPlayer4.player.prepare();
                EventDispatcher.getInstance().post(new PlayerEvent(94));
            }
            if (!this.autoPause) {
                musicService.requestAudioFocusAndPlay();
            }
            // Any exception from the list lookup or the analytics call is swallowed, so the
            // notification update still happens.
            try {
                if (((ArrayList<SongFile>) DelegatingHandler.getInstance().target).get(i) instanceof BackingTrack) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("trackName", ((ArrayList<SongFile>) DelegatingHandler.getInstance().target).get(i).getTitle());
                    Analytics.logEvent(musicService, "Played Backing Track", map);
                }
            } catch (Exception unused) {
            }
        }
        musicService.updateNotification(true);
    }
}
