/*
 * Routes Android audio focus changes to one of two playback services, chosen by the type given at
 * construction: 0 drives MusicService, and any other value drives SplitTrackMusicService. Each
 * branch logs the change and pauses on any loss while its service is started. On a duckable
 * transient loss it also records whether it was playing and when. A later focus gain resumes
 * playback only if that record says it was playing and less than five minutes have passed.
 */
package app.handlers2;

import android.app.Service;
import android.media.AudioManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.backtrackit.splittrack.SplitTrackMusicService;

// Shared audio focus listener; type 0 serves MusicService, any other value SplitTrackMusicService.
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int type;
    public final Service service;

    /**
     * The caller must pass a MusicService when id is 0 and a SplitTrackMusicService otherwise,
     * because onAudioFocusChange casts service by type and a mismatch throws ClassCastException.
     */
    public AudioFocusListener(Service service, int id) {
        this.type = id;
        this.service = service;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        switch (this.type) {
            case 0:
                Log.d("MusicService: ", " onAudioFocusChange, focusChange=" + i);
                FirebaseCrashlytics.getInstance().log("3MusicService:  onAudioFocusChange, focusChange=" + i);
                MusicService musicService = (MusicService) this.service;
                // -1 is AUDIOFOCUS_LOSS, -2 AUDIOFOCUS_LOSS_TRANSIENT, -3
                // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK and 1 AUDIOFOCUS_GAIN; any other value is
                // ignored, and nothing happens while the static serviceStarted flag is false.
                if (i == -1) {
                    if (MusicService.serviceStarted) {
                        musicService.handlePause();
                        return;
                    }
                    return;
                } else if (i == -2) {
                    if (MusicService.serviceStarted) {
                        musicService.handlePause();
                        return;
                    }
                    return;
                } else if (i == -3) {
                    if (MusicService.serviceStarted) {
                        // Records whether playback was running at the moment of the duckable loss,
                        // and when, before pausing, so the gain branch can decide whether to
                        // resume; within this listener the -1 and -2 branches leave these fields
                        // untouched.
                        musicService.audioFocusLost = MusicService.isPlaying;
                        musicService.loopPositionMs = System.currentTimeMillis();
                        musicService.handlePause();
                        return;
                    }
                    return;
                } else if (i != 1) {
                    return;
                } else {
                    // 300000 ms is five minutes: with a loss at t=0, a gain at t=240000 resumes
                    // and refreshes the UI, while a gain at t=300000 or later does not.
                    if (MusicService.serviceStarted && musicService.audioFocusLost && System.currentTimeMillis() - musicService.loopPositionMs < 300000) {
                        musicService.requestAudioFocusAndPlay();
                        musicService.refreshUI();
                        return;
                    }
                    return;
                }
            default:
                Log.d("SplitTrackMusicService", " onAudioFocusChange, focusChange=" + i);
                FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService onAudioFocusChange, focusChange=" + i);
                // Same handling as the type 0 branch, for the split-track service: it pauses
                // through its static pausePlayback helper, records the loss time in
                // focusLostTimeMs, and calls resumePlayback on gain.
                SplitTrackMusicService splitTrackMusicService = (SplitTrackMusicService) this.service;
                if (i == -1) {
                    if (SplitTrackMusicService.serviceStarted) {
                        SplitTrackMusicService.pausePlayback(splitTrackMusicService);
                        return;
                    }
                    return;
                } else if (i == -2) {
                    if (SplitTrackMusicService.serviceStarted) {
                        SplitTrackMusicService.pausePlayback(splitTrackMusicService);
                        return;
                    }
                    return;
                } else if (i == -3) {
                    if (SplitTrackMusicService.serviceStarted) {
                        splitTrackMusicService.audioFocusLost = SplitTrackMusicService.isPlaying;
                        splitTrackMusicService.focusLostTimeMs = System.currentTimeMillis();
                        SplitTrackMusicService.pausePlayback(splitTrackMusicService);
                        return;
                    }
                    return;
                } else if (i != 1) {
                    return;
                } else {
                    if (SplitTrackMusicService.serviceStarted && splitTrackMusicService.audioFocusLost && System.currentTimeMillis() - splitTrackMusicService.focusLostTimeMs < 300000) {
                        splitTrackMusicService.resumePlayback();
                        return;
                    }
                    return;
                }
        }
    }
}
