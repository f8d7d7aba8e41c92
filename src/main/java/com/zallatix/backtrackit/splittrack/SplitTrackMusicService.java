/*
 * Plays the stems of one split track together as a foreground media service. A START command
 * stores the result and stops both players of the shared manager. It then builds one media source
 * per stem, merges them on the player chosen by the stem count, and asks for audio focus before
 * playing. PAUSE and RESUME toggle the active player, and each change rebuilds the notification
 * and the media session state from the static isPlaying flag. The static flags can be read from
 * outside the service; onDestroy resets them and releases focus and the session.
 */
package com.zallatix.backtrackit.splittrack;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;

import app.handlers2.AudioFocusListener;
import app.handlers2.MediaSessionCallback;
import app.media.PlayerManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Foreground service that plays the stems of one split track together, through the shared
 * PlayerManager: each stem is one audio track of a merged source, so each reaches its own sink and
 * slider. Two-stem splits play on the second player, larger splits on the first. SplitTrackActivity
 * drives it with the START (extra "splitTrackResult"), PAUSE, RESUME and STOP actions; the media
 * session and audio focus callbacks reach it through MediaSessionCallback and AudioFocusListener
 * with id 1.
 */
public class SplitTrackMusicService extends Service implements Player.Listener {
    public static final boolean DEBUG = false;
    /**
     * Actions handled by onStartCommand; any other action, or a null intent, only moves the
     * service into the foreground.
     */
    public static final String ACTION_START = "com.zallatix.backtrackit.splittrack.event.START";
    public static final String ACTION_PAUSE = "com.zallatix.backtrackit.splittrack.event.PAUSE";
    public static final String ACTION_RESUME = "com.zallatix.backtrackit.splittrack.event.RESUME";
    public static final String ACTION_STOP = "com.zallatix.backtrackit.splittrack.event.STOP";
    /**
     * The foreground notification and every later refresh use this id, so updateNotification
     * replaces that one notification instead of adding new ones.
     */
    public static final int NOTIFICATION_ID = 1090;

    /** True while a split track is playing. */
    public static boolean isPlaying = false;
    /** True from the first command until the service is destroyed. */
    public static boolean isActive = false;
    /** True once a split track was loaded. */
    public static boolean serviceStarted = false;

    /**
     * The channel is created in onCreate and named in buildNotification, so it exists before the
     * first startForeground call.
     */
    public final String notificationChannelId = "splittrackplayer";
    /**
     * The same listener object goes to requestAudioFocus and abandonAudioFocus, so the release in
     * onDestroy matches the earlier request.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 1);
    /**
     * resumePlayback clears this whenever a focus request is granted.
     */
    public boolean audioFocusLost = false;
    public long focusLostTimeMs = 0;
    public AudioManager audioManager;
    public MediaSessionCompat mediaSession;
    public PlayerManager playerManager;
    /**
     * Null until the first START. Until then resumePlayback returns at once and the notification
     * title falls back to "Track Splitter".
     */
    public SplitTrackResult result;

    /** Pauses the active player; focus is kept so a transient loss can resume it. */
    public static void pausePlayback(SplitTrackMusicService service) {
        FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService handleActionPause");
        // With no manager, only the flag and the notification change.
        if (service.playerManager != null) {
            service.playerManager.getActivePlayer().pause();
        }
        // Set here, not left to onIsPlayingChanged, so the notification built next already shows
        // the Play action.
        isPlaying = false;
        service.updateNotification();
    }

    /** Plays the active player again once audio focus is granted. */
    public void resumePlayback() {
        FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService handleActionResume");
        // Nothing can be resumed before a START has loaded a split.
        if (playerManager == null || result == null) {
            return;
        }
        // If focus is refused, the player stays paused and isPlaying is unchanged, but the
        // notification is still refreshed below.
        int granted = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (granted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusLost = false;
            playerManager.getActivePlayer().play();
            isPlaying = true;
        }
        updateNotification();
    }

    /** Loads the stems of splitResult into the player that matches their count and plays them. */
    public void startPlayback(SplitTrackResult splitResult) {
        FirebaseCrashlytics.getInstance().log("3SplitTrackMusicService handleActionPlaySong");
        this.result = splitResult;
        PlayerManager manager = this.playerManager;
        manager.splitResult = splitResult;
        // Both players are stopped because the active one may change with the new stem count;
        // otherwise a previous split could keep sounding on the other player.
        manager.primaryPlayer.stop();
        manager.secondaryPlayer.stop();
        List<String> stems = stemsOf(splitResult);
        // The choice goes by how many stem paths are present, not by the stems field. A "2stems"
        // result gives 2 and uses the second player; a six-stem split with only two non-empty
        // paths also gives 2. getActivePlayer below reads this flag, so it must be set first.
        manager.useSecondPlayer = stems.size() == 2;
        MediaSource[] sources = new MediaSource[stems.size()];
        for (int i = 0; i < sources.length; i++) {
            sources[i] = manager.mediaSourceFactory.createMediaSource(MediaItem.fromUri(toUri(stems.get(i))));
        }
        // With no stems, both players stay stopped and serviceStarted keeps its old value.
        if (sources.length == 0) {
            return;
        }
        ExoPlayer player = manager.getActivePlayer();
        // A single stem is set directly; several are merged so they share one timeline and start
        // together, each as its own audio track.
        player.setMediaSource(sources.length == 1 ? sources[0] : new MergingMediaSource(sources));
        player.prepare();
        serviceStarted = true;
        // Playback starts only through resumePlayback, so it waits for audio focus just like a
        // user resume.
        resumePlayback();
    }

    /**
     * Stems in slider order: two-stem splits vocals then accompaniment; others vocals, drums, bass,
     * other, then guitar and piano for six-stem splits. Missing stems are skipped.
     */
    public static List<String> stemsOf(SplitTrackResult splitResult) {
        List<String> stems = new ArrayList<>();
        // Example: a "4stems" result with vocals, drums, bass and other set and guitar and piano
        // null yields four paths in that order. A "2stems" result ignores drums and the rest even
        // if they are set.
        String[] ordered = "2stems".equals(splitResult.stems)
                ? new String[]{splitResult.vocals, splitResult.accompaniment}
                : new String[]{splitResult.vocals, splitResult.drums, splitResult.bass, splitResult.other, splitResult.guitar, splitResult.piano};
        for (String stem : ordered) {
            if (stem != null && !stem.isEmpty()) {
                stems.add(stem);
            }
        }
        return stems;
    }

    public static Uri toUri(String stem) {
        // A stem containing a scheme separator is parsed as a URI as it is; anything else is
        // treated as a local file path.
        return stem.contains("://") ? Uri.parse(stem) : Uri.fromFile(new File(stem));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so updateNotification posts only while the service exists.
        isActive = true;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        playerManager = PlayerManager.getInstance(this);
        // Both players get the listener because either can be the active one, depending on the
        // stem count of the next split.
        playerManager.primaryPlayer.addListener(this);
        playerManager.secondaryPlayer.addListener(this);
        mediaSession = new MediaSessionCompat(this, "SplitTrackMusicService");
        mediaSession.setCallback(new MediaSessionCallback(this, 1));
        mediaSession.setActive(true);
        // Low importance keeps the playback notification silent. Creating a channel that already
        // exists has no effect, so this can run on every create.
        NotificationChannel channel = new NotificationChannel(notificationChannelId, "Track Splitter Playback",
                NotificationManager.IMPORTANCE_LOW);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so every command goes to the foreground first.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        // A null intent or an unknown action falls through to the return after the foreground
        // call.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_START.equals(action)) {
            // A START without the parcelable extra changes nothing.
            SplitTrackResult splitResult = intent.getParcelableExtra("splitTrackResult");
            if (splitResult != null) {
                startPlayback(splitResult);
            }
        } else if (ACTION_PAUSE.equals(action)) {
            pausePlayback(this);
        } else if (ACTION_RESUME.equals(action)) {
            resumePlayback();
        } else if (ACTION_STOP.equals(action)) {
            // stopSelf leads to onDestroy, which releases focus and the session and resets the
            // static flags.
            stopSelf();
        }
        // Not sticky: if the process is killed, the system does not restart the service with a
        // null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        // Either player's report updates the flag and the media session, but not the notification.
        isPlaying = playing;
        updatePlaybackState();
    }

    public void updatePlaybackState() {
        int state = isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        // The position comes from the active player, so the session matches the stems that are
        // playing; with no manager it reports 0.
        long position = playerManager != null ? playerManager.getActivePlayer().getCurrentPosition() : 0;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(state, position, 1.0f)
                .build());
    }

    public Notification buildNotification() {
        // Single-top brings back an existing SplitTrackActivity at the top instead of stacking a
        // new one when the notification is tapped.
        Intent open = new Intent(this, SplitTrackActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE);
        // The button sends the opposite of the current state: PAUSE while playing, RESUME
        // otherwise.
        Intent toggle = new Intent(this, SplitTrackMusicService.class).setAction(isPlaying ? ACTION_PAUSE : ACTION_RESUME);
        // getForegroundService fits because onStartCommand calls startForeground on every command.
        // Request codes 0 and 1 keep the two pending intents apart.
        PendingIntent toggleIntent = PendingIntent.getForegroundService(this, 1, toggle, PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, notificationChannelId)
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle(result != null ? result.title : "Track Splitter")
                .setContentText("Split track")
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(new NotificationCompat.Action(isPlaying ? R.drawable.ic_pause_notif : R.drawable.ic_play_notif,
                        isPlaying ? "Pause" : "Play", toggleIntent))
                .build();
    }

    public void updateNotification() {
        // After onDestroy clears isActive, late calls post no notification and leave the released
        // session alone.
        if (isActive) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification());
            updatePlaybackState();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; clients reach it only through start intents.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerManager != null) {
            playerManager.primaryPlayer.removeListener(this);
            playerManager.secondaryPlayer.removeListener(this);
            // The players belong to the shared PlayerManager, so they are paused here, not
            // released.
            playerManager.getActivePlayer().pause();
        }
        audioManager.abandonAudioFocus(audioFocusListener);
        mediaSession.release();
        isPlaying = false;
        isActive = false;
        serviceStarted = false;
        // Removes the notification along with the foreground state.
        stopForeground(true);
    }
}
