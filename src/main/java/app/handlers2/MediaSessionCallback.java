/*
 * Maps media session transport callbacks onto the two playback services, picked by the type passed
 * at construction: 0 for MusicService, any other value for SplitTrackMusicService. Play and pause
 * reach both services, while seek, next and previous act only for MusicService and do nothing
 * otherwise. Previous either restarts the current track or steps back one. A step back schedules a
 * PlayTrackTask on the service's handler after a short delay.
 */
package app.handlers2;

import android.app.Service;
import android.os.Handler;
import android.support.v4.media.session.m_2;

import app.audio.BacktrackPlayer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.backtrackit.splittrack.SplitTrackMusicService;

// Shared media session callback; type 0 serves MusicService, any other value SplitTrackMusicService.
public final class MediaSessionCallback extends m_2 {
    public final int type;
    public final Service service;

    /**
     * As with the focus listener, service must match id, because each callback casts it by type.
     */
    public MediaSessionCallback(Service service, int id) {
        this.type = id;
        this.service = service;
    }

    // Media session pause
    @Override
    public final void b() {
        Service service = this.service;
        switch (this.type) {
            case 0:
                FirebaseCrashlytics.getInstance().log("3MusicService:  MediaSession onPause");
                boolean z = MusicService.loopActive;
                ((MusicService) service).handlePause();
                return;
            default:
                FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService MediaSession onPause");
                SplitTrackMusicService.pausePlayback((SplitTrackMusicService) service);
                return;
        }
    }

    // Media session play
    @Override
    public final void c() {
        Service service = this.service;
        switch (this.type) {
            case 0:
                FirebaseCrashlytics.getInstance().log("3MusicService:  MediaSession onPlay");
                boolean z = MusicService.loopActive;
                MusicService musicService = (MusicService) service;
                FirebaseCrashlytics.getInstance().log("3MusicService:  handleActionTogglePlay");
                // Play goes through requestAudioFocusAndPlay followed by refreshUI, the same pair
                // the focus listener uses to resume.
                musicService.requestAudioFocusAndPlay();
                musicService.refreshUI();
                return;
            default:
                FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService MediaSession onPlay");
                boolean z2 = SplitTrackMusicService.isPlaying;
                ((SplitTrackMusicService) service).resumePlayback();
                return;
        }
    }

    // Media session seek
    @Override
    public void d(long j) {
        switch (this.type) {
            case 0:
                // Seeks the shared BacktrackPlayer instance to j; split-track sessions drop the
                // request.
                BacktrackPlayer.getInstance((MusicService) this.service).seek(j);
                return;
            default:
                return;
        }
    }

    // Media session skip to next
    @Override
    public void e() {
        switch (this.type) {
            case 0:
                FirebaseCrashlytics.getInstance().log("3MusicService:  MediaSession onSkipToNext");
                boolean z = MusicService.loopActive;
                MusicService musicService = (MusicService) this.service;
                musicService.handleNext(false);
                musicService.updatePlayback(false);
                return;
            default:
                return;
        }
    }

    // Media session skip to previous: restarts the current song or goes back one
    @Override
    public void f() {
        switch (this.type) {
            case 0:
                FirebaseCrashlytics.getInstance().log("3MusicService:  MediaSession onSkiptToPrevious");
                boolean z = MusicService.loopActive;
                MusicService musicService = (MusicService) this.service;
                FirebaseCrashlytics.getInstance().log("3MusicService:  handleActionPrevious");
                long currentTimeMillis = System.currentTimeMillis();
                // Restarts the track when the position is past 5000 and the last restart or step
                // back was over 300 ms ago. Example: at position 12000 with the last seek 2 s
                // earlier, the track goes to 0 and lastSeekMs is stamped. A second press within
                // 300 ms then falls to the else branch and steps back one song.
                if (currentTimeMillis - musicService.lastSeekMs > 300 && BacktrackPlayer.getInstance(musicService).getPosition() > 5000) {
                    BacktrackPlayer.getInstance(musicService).seek(0L);
                    musicService.lastSeekMs = currentTimeMillis;
                } else {
                    int i = MusicService.currentSongIndex - 1;
                    // At index 0 there is no earlier song, so it only restarts, and lastSeekMs is
                    // left unchanged.
                    if (i < 0) {
                        BacktrackPlayer.getInstance(musicService).seek(0L);
                    } else {
                        MusicService.currentSongIndex = i;
                        MusicService.resetLoopVariables();
                        int i2 = MusicService.currentSongIndex;
                        Handler handler = musicService.handler;
                        // Removes every pending callback and message on the service handler,
                        // including any earlier queued PlayTrackTask, so rapid presses load only
                        // the latest index, 350 ms after the last press. The false flag makes that
                        // task request focus and play once loaded.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new PlayTrackTask(musicService, i2, false), 350);
                        musicService.lastSeekMs = currentTimeMillis;
                    }
                }
                // refreshUI runs on every type 0 path, whether the track restarted or stepped
                // back.
                musicService.refreshUI();
                return;
            default:
                return;
        }
    }
}
