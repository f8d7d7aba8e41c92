/*
 * Wraps one media3 ExoPlayer behind a lazily created shared instance and keeps audio effects bound
 * to its audio session. initPlayer builds the player once. Decoded audio goes through a
 * PlaybackAudioChain of the pitch and downmix processors inside a DefaultAudioSink, which
 * CustomRenderersFactory hands to the player, and this object is registered as the player's
 * listener. Session-id callbacks rebuild the equalizer and bass boost for the new session, and
 * ready-state callbacks cache the duration. Until initPlayer runs, the getters return 0 and seek
 * cannot be used.
 */
package app.audio;

import helpers.PreferenceWriter;

import equalizer.EqualizerSession;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.google.android.gms.internal.measurement.Q1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.service.MusicService;

public final class BacktrackPlayer implements Player.Listener {
    public static BacktrackPlayer instance;
    public final Context appContext;

    /** Backing ExoPlayer instance; initialized in {@link #initPlayer()}. */
    public SimpleExoPlayer player;
    /**
     * Kept after initPlayer so the processors inside the sink stay reachable from this object.
     */
    public PlaybackAudioChain audioChain;
    public ProgressiveMediaSource mediaSource;
    public static boolean paused = false;
    public EqualizerSession equalizerHolder = null;
    /**
     * Recreated for each new audio session, with its enabled flag and strength reloaded from
     * preferences.
     */
    public BassBoost bassBoost = null;
    public static float volume = 100f;
    /**
     * Milliseconds added to the player's position while MusicService.loopActive is set.
     */
    public float positionOffset = 0f;
    public long duration = 0;
    /**
     * Last session the effects were built for; 0 means none yet.
     */
    public int audioSessionId = 0;

    public BacktrackPlayer(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls get the same object; only the application context is
     * kept, never the caller's context.
     */
    public static synchronized BacktrackPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new BacktrackPlayer(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Returns the value cached by onPlaybackStateChanged, or 0 when there is no player or the
     * player reports -9223372036854775807, so callers never see that value.
     */
    public long getCachedDuration() {
        long longresult;
        if (player != null && player.getDuration() != -9223372036854775807L) {
            longresult = this.duration;
        } else {
            longresult = 0;
        }
        return longresult;
    }

    /** The track's duration in milliseconds, as cached by getCachedDuration. */
    public long getDuration() {
        return getCachedDuration();
    }

    /**
     * With positionOffset 30000 and a player position of 2500 during a loop this returns 32500;
     * with no player, or the -9223372036854775807 position, it returns 0.
     */
    public long getPosition() {
        long loopcurrentposition = 0;
        long longresult;
        if (player != null && player.getCurrentPosition() != -9223372036854775807L) {
            if (MusicService.loopActive) {
                loopcurrentposition = (long) (positionOffset + player.getCurrentPosition());
            } else {
                loopcurrentposition = player.getCurrentPosition();
            }
            longresult = loopcurrentposition;
        } else {
            longresult = loopcurrentposition;
        }
        return longresult;
    }

    /**
     * Later calls do nothing once a player exists. The sink is assembled first because the factory
     * returns this fixed sink instead of creating one.
     */
    public void initPlayer() {
        if (player == null) {

            RubberBandPitchProcessor pitchProcessor = new RubberBandPitchProcessor();
            StereoDownmixProcessor stereoDownmixProcessor = new StereoDownmixProcessor();

            audioChain = new PlaybackAudioChain(pitchProcessor, stereoDownmixProcessor);


            DefaultAudioSink audioSink = new DefaultAudioSink.Builder(appContext).setAudioProcessorChain(audioChain).setEnableFloatOutput(false).setEnableAudioTrackPlaybackParams(false).build();

            CustomRenderersFactory renderersFactory = new CustomRenderersFactory(appContext);
            // Must be set before the player is built, since buildAudioSink casts this field in
            // mode 0.
            renderersFactory.delegate = audioSink;


            // EXACT seek parameters make seekTo land on the requested position rather than a
            // nearby sync point.
            player = new SimpleExoPlayer.Builder(appContext, renderersFactory).setSeekParameters(SeekParameters.EXACT).build();

            player.addListener(this);
            // media3 gives the player its audio session when it is built and reports only later
            // changes, so the effects are attached to the first session here.
            onAudioSessionIdChanged(player.getAudioSessionId());
        }
    }

    /**
     * Requires initPlayer; the loop offset that getPosition adds is not subtracted here.
     */
    public void seek(long position) {
        player.seekTo(position);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        PreferenceWriter.logValue(audioSessionId, "Audio session ID changed to: ", "BacktrackitPlayer");
        if (audioSessionId != 0) {
            if (audioSessionId != 0 && audioSessionId != this.audioSessionId) {
                Log.d("BacktrackitPlayer", "Audio session ID changed from " + this.audioSessionId + " to " + audioSessionId);
                try {
                    // Reads the session from the player instead of the argument; each block below
                    // does nothing if it is zero.
                    int sessionId = player.getAudioSessionId();
                    if (sessionId != 0) {
                        if (equalizerHolder != null) {
                            try {
                                AudioEffect equalizer = (Equalizer) equalizerHolder.equalizer;
                                if (equalizer != null) {
                                    try {
                                        equalizer.release();
                                        equalizerHolder.equalizer = null;
                                    } catch (Exception ignored) {
                                    }
                                }
                                equalizerHolder = null;
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                        // The id is stored only after the equalizer is created, so if construction
                        // throws, a later callback for the same session tries again.
                        equalizerHolder = new EqualizerSession(appContext, sessionId);
                        this.audioSessionId = sessionId;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // A separate try, so an equalizer failure still lets the bass boost be rebuilt.
                try {
                    int sessionId = player.getAudioSessionId();
                    if (sessionId != 0) {
                        // The old effect is released before a new one is made for the new session.
                        if (bassBoost != null) {
                            try {
                                bassBoost.release();
                                bassBoost = null;
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                        bassBoost = new BassBoost(1000, sessionId);

                        // Restores the saved on/off state and strength from the SharedPreferences
                        // in the A field of Q1_2.n(appContext); the defaults are off and 0.
                        boolean bassboostturnedon = ((SharedPreferences) Q1_2.n(appContext).A).getBoolean("bassboostturnedon", false);
                        bassBoost.setEnabled(bassboostturnedon);


                        int bassbooststrength = ((SharedPreferences) Q1_2.n(appContext).A).getInt("bassbooststrength", 0);
                        bassBoost.setStrength((short) bassbooststrength);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }


            }

        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == 3 && !MusicService.loopActive) {
            this.duration = this.player.getDuration();
        }
    }


    @Override
    public void onPlayerError(PlaybackException error) {
        FirebaseCrashlytics.getInstance().recordException(error);
    }
}
