/*
 * Runs music playback as a foreground media service around the shared BacktrackPlayer, and turns
 * beat or step ranges into looped, clipped media sources. Static helpers put an action string in
 * an intent sent with startForegroundService, and onStartCommand dispatches on that action. State
 * is shared through public static fields (song index, loop bounds, isPlaying, tempo and pitch),
 * which callers write before the intent arrives and the service reads later. Changes reach the UI
 * as EventBus PlayerEvent posts, a media-style notification with id 1080 and MediaSessionCompat
 * playback state. onCreate must reach startForeground with a placeholder notification before any
 * song is known, and the media session is created on the first start command.
 */
package com.zallatix.backtrackit.service;

import app.ui.BacktrackitBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import shift.KeyConfig;
import shift.ShiftMode;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.NoisyReceiver;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.ClippingMediaSource;

import analytics.MessageHelper;

import app.audio.BacktrackPlayer;
import app.audio.TempoConfig;
import app.audio.TempoMode;
import app.handlers2.AudioFocusListener;
import app.handlers2.DeferredCall;
import app.handlers2.DelegatingHandler;
import app.handlers2.MediaSessionCallback;
import app.handlers2.PlayTrackTask;
import app.handlers2.PlayerEvent;
import app.handlers2.PlaylistState;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.objects.SongFile;

import app.tasks.AlbumArtTask;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Player.Listener so that onPlaybackStateChanged receives BacktrackPlayer's state
 * changes; the listener is added in onCreate and removed in onDestroy.
 */
public class MusicService extends Service implements Player.Listener {

	/**
	 * Loop bounds are kept in beats and in steps (16th notes, four per beat), and handleLoop
	 * writes both pairs so they agree; the defaults 0–4 beats equal 0–16 steps. isLoopBeat says
	 * which unit the last start and end arguments used.
	 */
	public static boolean loopActive;
	public static int loopStartBeat = 0;
	public static int loopEndBeat = 4;
	public static int loopStartStep = 0;
	public static int loopEndStep = 16;
	public static boolean isLoopBeat = false;

	public MediaSessionManager mediaSessionManager;
	public MediaSessionCompat mediaSession;
	public MediaControllerCompat.TransportControls transportControls;

	/**
	 * Indexes the ArrayList<SongFile> held by DelegatingHandler.getInstance().target. Static
	 * helpers set it before their intent arrives and the PLAY and PLAYLOOP cases read it from
	 * here; onDestroy sets it to -1, which makes the index guards below return early.
	 */
	public static int currentSongIndex = 0;
	/**
	 * The rate field of this object is passed to the media session as playback speed in
	 * updatePlaybackState; resetLoopVariables replaces both objects with their defaults.
	 */
	public static TempoConfig playbackRateState = new TempoConfig(1.0f, 10, TempoMode.MULTIPLIER);
	public static KeyConfig pitchState = new KeyConfig(1.0f, 5, ShiftMode.MULTIPLIER);

	/**
	 * Passed to handleNext when a track reaches STATE_ENDED, and decides whether reaching the end
	 * of the queue also pauses.
	 */
	public static boolean playNextOnEnd = false;
	public static boolean serviceStarted = false;
	/**
	 * Chooses the PLAYPAUSE branch, the play or pause action in the notification and the session
	 * state code.
	 */
	public static boolean isPlaying = false;
	public NotificationCompat.Builder notificationBuilder;
	public NotificationManager notificationManager;
	/**
	 * Shared by both notification builders and createNotificationChannel, so all notifications
	 * post to the one channel.
	 */
	public final String notificationChannelId = "8898";

	public final IntentFilter becomingNoisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
	/**
	 * Registered for the becoming-noisy broadcast in onCreate and unregistered in onDestroy.
	 */
	public final NoisyReceiver noisyReceiver = new NoisyReceiver(8, this);

	public AudioManager audioManager;
	public boolean audioFocusLost = false;
	/**
	 * The same instance must go to requestAudioFocus and abandonAudioFocus for the focus request
	 * to be released in onDestroy.
	 */
	public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 0);
	public long lastSeekMs = 0;

	public Bitmap albumArt;
	public AlbumArtTask artLoadTask;
	public long loopPositionMs;

	/**
	 * Delays PlayTrackTask runs. removeCallbacksAndMessages(null) on it drops every pending task,
	 * so after rapid next or play requests only the most recently posted track starts.
	 */
	public final Handler handler = new Handler();


	/**
	 * Restores loop bounds, tempo and pitch to their defaults and clears BacktrackPlayer.paused.
	 * It is static so startPlaySong can call it before the service receives the intent; handleNext
	 * also calls it.
	 */
	public static void resetLoopVariables(){
		FirebaseCrashlytics.getInstance().log("3MusicService:  resetVariables");

		MusicService.playbackRateState = new TempoConfig(1.0f, 10, TempoMode.MULTIPLIER);
		MusicService.pitchState = new KeyConfig(1.0f, 5, ShiftMode.MULTIPLIER);

		BacktrackPlayer.paused = false;
		MusicService.loopActive = false;
		MusicService.loopStartBeat = 0;
		MusicService.loopEndBeat = 4;
		MusicService.loopStartStep = 0;
		MusicService.loopEndStep = 16;
		MusicService.isLoopBeat = false;
	}

	/**
	 * Sends a LOOP action with start and end in beats or steps, depending on isLoopBeat. Because
	 * startForegroundService is used, the service must call startForeground, which onCreate and
	 * onStartCommand do.
	 */
	public static void startLoop(Context context, int start, int end) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  startActionLoop");
		Intent intent = new Intent(context, MusicService.class)
				.setAction("com.zallatix.backtrackit.event.LOOP");
		intent.putExtra("start", start);
		intent.putExtra("end", end);
		context.startForegroundService(intent);
	}

	public static void sendPause(PlayerActivity playERActivity) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  startActionPause");
		playERActivity.startForegroundService(new Intent(playERActivity, MusicService.class)
				.setAction("com.zallatix.backtrackit.event.PAUSE"));
	}

	/**
	 * The index goes into the static field rather than an extra, because the PLAYLOOP case reads
	 * currentSongIndex. The isloopbeat extra is copied into MusicService.isLoopBeat there.
	 */
	public static void startPlayLoop(BacktrackitBaseActivity backtrackitBaseActivity, int start, int end, boolean isLoopBeat, int index) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  startActionPlayLoop");
		Intent intent = new Intent(backtrackitBaseActivity, MusicService.class)
				.setAction("com.zallatix.backtrackit.event.PLAYLOOP");
		intent.putExtra("start", start);
		intent.putExtra("end", end);
		intent.putExtra("isloopbeat", isLoopBeat);
		MusicService.currentSongIndex = index;
		backtrackitBaseActivity.startForegroundService(intent);
	}

	/**
	 * Loop state is reset first, so a new song starts unlooped at default tempo and pitch. The
	 * PLAY case takes the index from currentSongIndex, set here, and does not read the index
	 * extra.
	 */
	public static void startPlaySong(Context context, int index){
		FirebaseCrashlytics.getInstance().log("3MusicService:  startActionPlaySong");
		resetLoopVariables();
		Intent playIntent = new Intent(context, MusicService.class)
				.setAction("com.zallatix.backtrackit.event.PLAY");
		playIntent.putExtra("index", index);
		MusicService.currentSongIndex = index;
		context.startForegroundService(playIntent);
	}

	public static void startTogglePlayPause(AppCompatActivity activity) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  startActionTogglePlayPause");
		activity.startForegroundService(new Intent(activity, MusicService.class)
				.setAction("com.zallatix.backtrackit.event.PLAYPAUSE"));
	}

	/**
	 * Builds a generic notification for onCreate's first startForeground call and stores its
	 * builder. onStartCommand then calls startForeground with that stored builder on each command.
	 * Tapping it reopens MainActivity, reusing the top instance. Dismissing it sends STOP.
	 */
	public final Notification buildDummyNotification(Context context) {
		FirebaseCrashlytics.getInstance().log("3MusicService: buildDummyNotification");

		// The manager is looked up on first use. The channel is created if it is missing, because
		// on Android 8 and later a notification posted to a channel that does not exist is not
		// shown.
		if (this.notificationManager == null) {
			this.notificationManager =
					(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		if (this.notificationManager.getNotificationChannel(this.notificationChannelId) == null) {
			this.createNotificationChannel();
		}

		this.notificationBuilder = new NotificationCompat.Builder(context, this.notificationChannelId);

		Intent intent = new Intent( context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE);

		PendingIntent deleteIntent = PendingIntent.getService(this, 0,
				new Intent(this, MusicService.class).setAction("com.zallatix.backtrackit.event.STOP"),
				PendingIntent.FLAG_IMMUTABLE);

		this.notificationBuilder
				.setSmallIcon(R.drawable.ic_notif)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				.setOngoing(false)
				.setOnlyAlertOnce(true)
				.setContentIntent(pendingIntent)
				.setContentTitle("Backtrackit")
				.setContentText("Music Controls")
				.setDeleteIntent(deleteIntent)
				.setShowWhen(false);

		return this.notificationBuilder.build();
	}

	/**
	 * Pushes title, artist, cached duration and current albumArt into the session metadata, then
	 * builds a MediaStyle notification with previous, play/pause and next actions. The
	 * notification is built before any art task starts, so it carries whatever albumArt holds at
	 * that moment.
	 */
	public final Notification buildNotification(SongFile songFile, Context context, boolean getBitmap) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  buildJBNotification getBitmap="+getBitmap);
		if (this.notificationManager == null) {
			this.notificationManager =
					(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		if (this.notificationManager.getNotificationChannel(this.notificationChannelId) == null) {
			this.createNotificationChannel();
		}

		this.notificationBuilder = new NotificationCompat.Builder(context, this.notificationChannelId);

		Intent intent = new Intent( context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE);

		// A failure while setting metadata is swallowed, so the notification is still built
		// without it.
		try {
			long duration = BacktrackPlayer.getInstance(this).getCachedDuration();
			mediaSession.setMetadata(new MediaMetadataCompat.Builder()
					.putString(MediaMetadataCompat.METADATA_KEY_TITLE, songFile.getTitle())
					.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, songFile.getArtistName())
					.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
					.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, this.albumArt).build());
		} catch (Exception ex) {
		}

		this.notificationBuilder
				.setSmallIcon(R.drawable.ic_notif)
				.setContentIntent(pendingIntent)
				.setShowWhen(false)
				.setOngoing(false);

		this.notificationBuilder.setColor(getColor(R.color.colorAccent));

		this.notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
		// Compact-view indices 0, 1 and 2 refer to the actions in the order they are added below:
		// previous, play/pause, next.
		androidx.media.app.NotificationCompat.MediaStyle mediaStyle =
				new androidx.media.app.NotificationCompat.MediaStyle()
						.setMediaSession(mediaSession.getSessionToken())
						.setShowActionsInCompactView(0, 1, 2);

		this.notificationBuilder
				.setStyle(mediaStyle)
				.setContentTitle(songFile.getTitle())
				.setContentText(songFile.getArtistName())
				.setSubText(songFile.getAlbumName());

		try {
			if (this.albumArt != null) {
				this.notificationBuilder.setLargeIcon(this.albumArt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// While playing, the button sends PAUSE; otherwise it sends TOGGLEPLAY. onStartCommand
		// forwards both to the transport controls. All these PendingIntents use request code 0 but
		// different actions, which keeps them distinct.
		PendingIntent playPauseIntent;
		if(isPlaying){
			playPauseIntent = PendingIntent.getService(this, 0,
					new Intent(this, MusicService.class).setAction("com.zallatix.backtrackit.event.PAUSE"),
					PendingIntent.FLAG_IMMUTABLE);
		}else{
			playPauseIntent = PendingIntent.getService(this, 0,
					new Intent(this, MusicService.class).setAction("com.zallatix.backtrackit.event.TOGGLEPLAY"),
					PendingIntent.FLAG_IMMUTABLE);
		}
		PendingIntent nextIntent = PendingIntent.getService(this, 0,
				new Intent(this, MusicService.class).setAction("com.zallatix.backtrackit.event.NEXT"),
				PendingIntent.FLAG_IMMUTABLE);
		PendingIntent prevIntent = PendingIntent.getService(this, 0,
				new Intent(this, MusicService.class).setAction("com.zallatix.backtrackit.event.PREV"),
				PendingIntent.FLAG_IMMUTABLE);

		this.notificationBuilder.addAction(
				new NotificationCompat.Action(R.drawable.ic_prev_notif, "Previous", prevIntent));

		this.notificationBuilder.addAction(isPlaying ?
				new NotificationCompat.Action(R.drawable.ic_pause_notif, "Pause", playPauseIntent)
				: new NotificationCompat.Action(R.drawable.ic_play_notif, "Play", playPauseIntent));

		this.notificationBuilder.addAction(
				new NotificationCompat.Action(R.drawable.ic_next_notif, "Next", nextIntent));

		Notification notification = this.notificationBuilder.build();
		// With getBitmap set, any earlier AlbumArtTask is cancelled before a new one for this song
		// starts on the thread pool.
		if (getBitmap) {
			if (this.artLoadTask != null) {
				this.artLoadTask.cancel(true);
			}

			this.artLoadTask = new AlbumArtTask(this, songFile);
			this.artLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

		return notification;
	}

	/**
	 * Low importance, no badge and public lock-screen visibility. It needs notificationManager
	 * set, which both builders do before calling it.
	 */
	public final void createNotificationChannel() {
		NotificationChannel notificationChannel = new NotificationChannel(
			this.notificationChannelId, "Media Playback", NotificationManager.IMPORTANCE_LOW);

		notificationChannel.setDescription("Media playback controls");
		notificationChannel.setShowBadge(false);
		notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
		this.notificationManager.createNotificationChannel(notificationChannel);
	}

	/**
	 * Restores the default loop bounds, clears the player's position offset and turns repeat off.
	 * Tempo and pitch are kept, unlike in resetLoopVariables.
	 */
	public final void exitLoop(boolean refresh) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  handleActionExitLoop");

		loopStartBeat = 0;
		loopEndBeat = 4;
		loopStartStep = 0;
		loopEndStep = 16;
		isLoopBeat = false;
		MusicService.loopActive = false;
		BacktrackPlayer backtrack = BacktrackPlayer.getInstance(this);
		backtrack.positionOffset = 0;
		backtrack.player.setRepeatMode(Player.REPEAT_MODE_OFF);
		// With refresh, the unclipped source replaces the clip and playback restarts. handleLoop's
		// guard passes false, so that path only resets state.
		if(refresh && backtrack.mediaSource != null){
			backtrack.player.setMediaSource(backtrack.mediaSource);
			backtrack.player.prepare();
			backtrack.player.play();
		}
		EventBus.getDefault().post(new PlayerEvent(92));
	}

	/**
	 * Converts start and end to millisecond positions, then plays a ClippingMediaSource over that
	 * range on repeat. The positions come from the quantized grid, else the beat timestamp array,
	 * else BPM arithmetic from the grid start.
	 */
	public final void handleLoop(int start, int end) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  handleActionLoop");
		// When the index is out of range or the list is empty, no song can be looked up, so the
		// loop state is reset instead.
		if (MusicService.currentSongIndex < 0 ||
				((ArrayList<SongFile>) DelegatingHandler.getInstance().target).isEmpty() ||
				MusicService.currentSongIndex >= ((ArrayList<SongFile>) DelegatingHandler.getInstance().target).size()) {
			FirebaseCrashlytics.getInstance().log("3MusicService: handleActionLoop avoiding crash");
			exitLoop(false);
			return;
		}
		MusicService.loopActive = true;
		boolean refreshSongFile;

		// refreshSongFile is computed before the stored end is overwritten, so it compares the new
		// end with the previous one and with the default.
		if(MusicService.isLoopBeat){
			// start and end are steps, 4 steps per beat: 37,40 => 9,10
			refreshSongFile = end != MusicService.loopEndStep && end!=16;
			MusicService.loopStartStep = start;
			MusicService.loopEndStep = end;

			// For example, steps 37 and 40 give 37/4.0 = 9.25 and 40/4.0 = 10.0, which floor to
			// beats 9 and 10.
			MusicService.loopStartBeat = (int)Math.floor(start/4.0);
			MusicService.loopEndBeat = (int)Math.floor(end/4.0);
		}else {
			refreshSongFile = end != MusicService.loopEndBeat && end!=4;// end differs from the previous and from the default end
			MusicService.loopStartBeat = start;
			MusicService.loopEndBeat = end;

			// For example, beats 2 to 6 are stored as steps 8 to 24.
			MusicService.loopStartStep = 4 * start;
			MusicService.loopEndStep = 4 * end;
		}
		SongFile songFile =
				((ArrayList<SongFile>) DelegatingHandler.getInstance().target).get(MusicService.currentSongIndex);
		boolean usesQuantizedBeatgrid = songFile.hasQuantizedBeatGrid();

		long newStartMs;
		long newEndMs;

		// After these two conversions, start and end are step indices in both modes; in loop-beat
		// mode they already were.
		if (!MusicService.isLoopBeat) {
			// Converting beats to steps (4 steps per beat) (16th notes)
			start *= 4;
		}

		if (!MusicService.isLoopBeat) {
			// Converting beats to steps (4 steps per beat) (16th notes)
			end *= 4;
		}

		if (usesQuantizedBeatgrid) {
			// use the quantized beatgrid
			float quantizedStartMs = songFile.getQuantizedBeatTimestampMs(start);
			float quantizedEndMs = songFile.getQuantizedBeatTimestampMs(end);

			// A negative value from the quantized grid means no timestamp, so both ends then fall
			// back to BPM arithmetic.
			if (quantizedStartMs >= 0f && quantizedEndMs >= 0f) {
				newStartMs = (long) quantizedStartMs;
				newEndMs = (long) quantizedEndMs;
			} else {
				// Fallback: compute from BPM + beatgrid start
				int bpm = songFile.bpm > 50 ? songFile.bpm : 120;
				// Tempos of 50 or below, 0 included, become 120, so the division never sees zero.
				// At 120, beatDurationSec is 0.5, and a grid start of 1000 ms with index 8 gives
				// 1000 + 8 × 0.5 × 1000 = 5000 ms.
				double beatDurationSec = 60.0 / bpm;
				double beatgridStartMs = Math
						.max(0, songFile.getBeatgridStartMs());
				newEndMs = (long) (beatgridStartMs + end
						* beatDurationSec * 1000);
				newStartMs = (long) (beatgridStartMs + start
						* beatDurationSec * 1000);
			}
		} else {
			// use float[] beatTimestamps, fall back to BPM grid
			float[] beatTimestamps = songFile.getBeatTimestampsMs();
			// The start index must lie inside the array. The end index may run past it and is then
			// extrapolated.
			if (beatTimestamps != null && beatTimestamps.length > 0
					&& start < beatTimestamps.length) {
				newStartMs = (long) beatTimestamps[start];
				if (end < beatTimestamps.length) {
					newEndMs = (long) beatTimestamps[end];
				} else {
					// Extrapolate using BPM
					int bpm = songFile.bpm > 50 ? songFile.bpm : 120;
					double beatDurationSec = 60.0 / bpm;
					double lastTimestamp = beatTimestamps[beatTimestamps.length - 1];
					// For example, 100 timestamps ending at 50000 ms, end index 103 and 120 bpm
					// give 50000 + (103 − 99) × 0.5 × 1000 = 52000 ms.
					newEndMs = (long) (lastTimestamp
							+ (end - (beatTimestamps.length - 1)) * beatDurationSec * 1000);
				}
			} else {
				// Last resort fallback: BPM + beatgrid start
				int bpm = songFile.bpm > 50 ? songFile.bpm : 120;
				double beatDurationSec = 60.0 / bpm;
				double beatgridStartMs = songFile.getBeatgridStartMs();
				// A negative grid start is clamped to 0, as the Math.max does in the quantized
				// branch.
				if (beatgridStartMs < 0)
					beatgridStartMs = 0;
				newEndMs = (long) (beatgridStartMs + end
						* beatDurationSec * 1000);
				newStartMs = (long) (beatgridStartMs + start
						* beatDurationSec * 1000);
			}
		}

		// Only the start is clamped; newEndMs is used as computed.
		newStartMs = Math.max(newStartMs, 0);
		BacktrackPlayer backtrack = BacktrackPlayer.getInstance(this);

		// Without a media source, the loop fields above are updated but the player is left
		// unchanged.
		if(backtrack.mediaSource != null) {
			// the clipped source starts at newStartMs
			backtrack.positionOffset = newStartMs;
			// ClippingMediaSource takes microseconds, hence the × 1000. REPEAT_MODE_ONE then
			// replays the clipped range, so the loop keeps going without reaching STATE_ENDED.
			ClippingMediaSource clippingMediaSource = new ClippingMediaSource(backtrack.mediaSource,
					newStartMs * 1000, newEndMs * 1000, false, false, false);
			backtrack.player.setMediaSource(clippingMediaSource);
			backtrack.player.prepare();
			backtrack.player.setRepeatMode(Player.REPEAT_MODE_ONE);

			backtrack.player.play();

			if(refreshSongFile){
				// jump to two seconds before the loop end
				long loopMs = Math.max(0,newEndMs - newStartMs - 2000);
				backtrack.player.seekTo(loopMs);
			}
		}
	}

	/**
	 * At the end of the queue, this shows a message and rewinds to 0, pausing only when next is
	 * true. Otherwise it advances the index, resets loop state and starts the track after a 350 ms
	 * delay.
	 */
	public final void handleNext(boolean next) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  handleActionNext");
		if (MusicService.currentSongIndex + 1 >= ((ArrayList<SongFile>) DelegatingHandler.getInstance().target).size()) {
			MessageHelper
					.show(this, Toast.LENGTH_SHORT, "End of the queue");

			BacktrackPlayer backtrack = BacktrackPlayer.getInstance(this);
			backtrack.seek(0);

			if (next) {
				handlePause();
			}
		} else {
			MusicService.currentSongIndex++;
			MusicService.resetLoopVariables();
			final int index = MusicService.currentSongIndex;

			// Clearing pending tasks first means repeated skips within 350 ms start only the last
			// index.
			this.handler.removeCallbacksAndMessages(null);
			this.handler.postDelayed(new PlayTrackTask(this, index, next), 350);
		}
	}

	/**
	 * Pending PlayTrackTasks are cleared first, so a queued track cannot resume playback after the
	 * pause.
	 */
	public final void handlePause() {
		FirebaseCrashlytics.getInstance().log("3MusicService:  handleActionPause");
		this.handler.removeCallbacksAndMessages(null);

		Player player = BacktrackPlayer.getInstance(this).player;
		if(player != null) {
			player.pause();
		}

		MusicService.isPlaying = false;
		// Passing false to updatePlayer leaves the foreground state, so the notification is
		// reposted as a dismissible one.
		broadcastPlayerState(true, false);
	}

	/**
	 * Playback starts only when focus is granted. On refusal, isPlaying keeps its previous value
	 * and only a message is shown.
	 */
	public final void requestAudioFocusAndPlay() {
		int result = this.audioManager.requestAudioFocus(this.audioFocusListener,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

		if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			FirebaseCrashlytics.getInstance().log("3MusicService:  requestAudioFocus granted");
			Player player = BacktrackPlayer.getInstance(this).player;
			if(player != null) {
				player.play();
			}
			MusicService.isPlaying = true;

		} else {
			FirebaseCrashlytics.getInstance().log("3MusicService:  requestAudioFocus not granted");
			Log.d("MusicService: ", "audio focus not granted");
			MessageHelper.show(this, Toast.LENGTH_SHORT, "Audio Focus not granted");
		}
	}

	@Subscribe
	public void handlePlaylistEvent(PlaylistState event) {
	}

	/**
	 * Same as updatePlayback(true): posts player state with actionPlay set and refreshes the
	 * foreground notification.
	 */
	public final void refreshUI() {
		FirebaseCrashlytics.getInstance().log("3MusicService:  updateUI()");
		updatePlayback(true);
	}

	/**
	 * Returns null, so the service is only started, never bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  onBind");
		return null;
	}

	@Override
	public void onCreate() {
		FirebaseCrashlytics.getInstance().log("3MusicService: onCreate");

		BacktrackPlayer.getInstance(this).initPlayer();
		BacktrackPlayer backtrack = BacktrackPlayer.getInstance(this);
		if (backtrack.player == null) {
			backtrack.initPlayer();
		}
		backtrack.player.addListener(this);

		// A failing startForeground is recorded in Crashlytics instead of crashing onCreate.
		super.onCreate();
		try {
			Log.d("vvv", "startforeground 0");
			ServiceCompat.startForeground(this, 1080,
				this.buildDummyNotification(this),
				ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().log("3MusicService:  onCreate startForeground Exception");
			FirebaseCrashlytics.getInstance().recordException(e);
		}

		// Registering enables onMessageEvent; onDestroy unregisters before posting.
		EventBus.getDefault().register(this);

		//Initialize audioManager
		this.audioManager = (AudioManager) getSystemService(android.content.Context.AUDIO_SERVICE);
		//Handle interruptions
		registerReceiver(noisyReceiver, becomingNoisyFilter);
	}

	@Override
	public void onDestroy() {
		FirebaseCrashlytics.getInstance().log("3MusicService: onDestroy");
		MusicService.serviceStarted = false;
		MusicService.isPlaying = false;
		// Releases focus with the same listener instance that requestAudioFocus used.
		this.audioManager.abandonAudioFocus(audioFocusListener);

		stopForeground(true);
		// Unregistering first keeps this service from receiving the PlayerEvent it posts next
		// through its own onMessageEvent.
		EventBus.getDefault().unregister(this);
		EventBus.getDefault().post(new PlayerEvent(89));
		this.handler.removeCallbacksAndMessages(null);
		try {
			if (this.artLoadTask != null) {
				this.artLoadTask.cancel(true);
			}
		}
		catch(Exception ignored){}

		super.onDestroy();

		Player player = BacktrackPlayer.getInstance(this).player;
		if (player != null) {
			player.removeListener(this);
		}
		// With -1, the index guards in broadcastPlayerState, updateNotification and handleLoop all
		// return early.
		MusicService.currentSongIndex = -1;
		mediaSession.release();
		unregisterReceiver(noisyReceiver);
	}

	/**
	 * Only type 93 does any work beyond bounds checks, by reposting state and the foreground
	 * notification. Exceptions are logged and dropped so they do not propagate to the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(PlayerEvent event) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  onMessageEvent="+event);
		try {
			if (event.type == 90) {
				if (DelegatingHandler.getInstance().target == null) {
					return;
				}
				if (event.index >= ((ArrayList<SongFile>) DelegatingHandler.getInstance().target).size()) {
					return;
				}
				if (((ArrayList<SongFile>) DelegatingHandler.getInstance().target).get(event.index).equals(null)) {
					SongFile songFile = ((ArrayList<SongFile>) DelegatingHandler.getInstance().target).get(event.index);
					throw null;
				}
			} else if (event.type == 93) {
				broadcastPlayerState(false, true);
			}
		} catch (Exception e) {
			Log.d("MusicService: ", "exception updating current song, e="+e);
		}
	}

	@Override
	public void onPlaybackStateChanged(int playbackState) {
		// On track end, this moves to the next song and refreshes UI and notification. STATE_READY
		// only reposts state.
		if (playbackState == Player.STATE_ENDED) {
			handleNext(MusicService.playNextOnEnd);
			updatePlayback(false);
		} else if (playbackState == Player.STATE_READY) {
			broadcastPlayerState(false, true);
		}
	}

	/**
	 * Each non-null intent marks the service started, renews startForeground once a builder
	 * exists, creates the media session on first use and dispatches on the action string.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			MusicService.serviceStarted = true;

			if (this.notificationBuilder != null) {
				FirebaseCrashlytics.getInstance().log("3MusicService:  updating notification");
				Log.d("vvv", "startforeground 2");
				ServiceCompat.startForeground(this, 1080, notificationBuilder.build(),
					ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
			}

			String action = intent.getAction();
			Log.d("MusicService: ", "onStartCommand action="+action);
			FirebaseCrashlytics.getInstance().log("3MusicService:  onStartCommande action="+action);
			FirebaseCrashlytics.getInstance().log("3MusicService:  initMediaSession mManager");
			// the media session is set up only once
			if (this.mediaSessionManager == null) {
				this.mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);

				this.mediaSession = new MediaSessionCompat(getApplicationContext(),
						"com.zallatix.backtrackit.MusicService: ");
				// PREV, PAUSE, NEXT and TOGGLEPLAY go through these controls to
				// MediaSessionCallback, so notification buttons and media buttons take the same
				// path.
				this.transportControls = this.mediaSession.getController().getTransportControls();
				mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
						| MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
				mediaSession.setCallback(new MediaSessionCallback(this, 0));
				updatePlaybackState();
				mediaSession.setActive(true);
			}

			// The switch handles these action strings; other actions do nothing here.
			switch (action) {
				case "com.zallatix.backtrackit.event.LOOP": {
					handleLoop(intent.getIntExtra("start", 0), intent.getIntExtra("end", 50));
					updatePlayback(false);
					break;
				}
				case "com.zallatix.backtrackit.event.EXITLOOP": {
					exitLoop(true);
					updatePlayback(false);
					break;
				}
				case "com.zallatix.backtrackit.event.PLAYLOOP": {
					// The track starts at once from currentSongIndex, and the loop is applied 500
					// ms later so the new source is in place first.
					int index = MusicService.currentSongIndex;
					this.handler.removeCallbacksAndMessages(null);
					this.handler.postDelayed(new PlayTrackTask(this, index, false), 0);

					// Get initial loop start and end times
					int start = intent.getIntExtra("start", 0);
					int end = intent.getIntExtra("end", 50);
					MusicService.isLoopBeat = intent.getBooleanExtra("isloopbeat", false);

					// Go to loop after a short delay
					Handler handler = new Handler();
					// This is a separate Handler, so removeCallbacksAndMessages on this.handler
					// cannot cancel the deferred loop call.
					handler.postDelayed(new DeferredCall(this, start, end), 500);

					updateNotification(true);

					break;
				}
				case "com.zallatix.backtrackit.event.PLAY": {
					final int index = MusicService.currentSongIndex;

					this.handler.removeCallbacksAndMessages(null);
					this.handler.postDelayed(new PlayTrackTask(this, index, false), 350);
					updateNotification(true);
					break;
				}
				// Converts a second range to bar counts, then to steps in loop-beat mode. At 120
				// bpm, one bar of four beats lasts 60/120 × 4 = 2.0 s; start 5 gives ceil(2.5) =
				// 3, or 12 in loop-beat mode.
				case "com.zallatix.backtrackit.event.LOOPMS": {
					long loopStartSeconds = intent.getLongExtra("start", 0);
					long loopEndSeconds = intent.getLongExtra("end", 50);

					FirebaseCrashlytics.getInstance().log("3MusicService:  handleActionLoopSeconds");

					int bpm = ((ArrayList<SongFile>) DelegatingHandler.getInstance().target)
							.get(MusicService.currentSongIndex).bpm;
					// seconds per bar of 4 beats
					double bpms = 60 / (double) bpm * 4.0;

					int startLoopStep = (int) Math.ceil(loopStartSeconds / bpms);
					int startLoop = isLoopBeat ? startLoopStep * 4 : startLoopStep;
					int endLoopStep = (int) Math.ceil(loopEndSeconds / bpms);
					int endLoop = isLoopBeat ? endLoopStep * 4 : endLoopStep;

					handleLoop(startLoop, endLoop);
					updatePlayback(false);
					break;
				}
				case "com.zallatix.backtrackit.event.START": {
					refreshUI();
					break;
				}
				case "com.zallatix.backtrackit.event.LAUNCHAPP": {
					Intent launchIntent = new Intent(this, MainActivity.class);
					launchIntent.setFlags(
							Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP |
									Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(launchIntent);
					break;
				}
				case "com.zallatix.backtrackit.event.PLAYPAUSE": {
					FirebaseCrashlytics.getInstance().log("3MusicService:  togglePlayPause mIsPlaying="+MusicService.isPlaying);
					// Pausing needs no focus request; resuming requests focus first and then
					// refreshes the UI.
					if (MusicService.isPlaying) {
						handlePause();
					} else {
						FirebaseCrashlytics.getInstance().log("3MusicService:  handleActionTogglePlay");
						requestAudioFocusAndPlay();
						refreshUI();
					}
					break;
				}
				case "com.zallatix.backtrackit.event.PREV": {
					this.transportControls.skipToPrevious();
					break;
				}
				case "com.zallatix.backtrackit.event.PAUSE": {
					this.transportControls.pause();
					break;
				}
				case "com.zallatix.backtrackit.event.NEXT": {
					this.transportControls.skipToNext();
					break;
				}
				case "com.zallatix.backtrackit.event.TOGGLEPLAY": {
					this.transportControls.play();
					break;
				}
				// Sent when the notification is dismissed. It pauses, clears the flags and stops
				// the service, which leads to onDestroy.
				case "com.zallatix.backtrackit.event.STOP": {
					MusicService.serviceStarted = false;

					Player player = BacktrackPlayer.getInstance(this).player;
					if(player != null) {
						player.pause();
					}
					MusicService.isPlaying = false;
					stopSelf();
					break;
				}
			}
		}
		// The system does not recreate the service after killing it.
		return Service.START_NOT_STICKY;
	}

	/**
	 * The service stops when the app's task is removed from recents.
	 */
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		FirebaseCrashlytics.getInstance().log("3MusicService:  onTaskRemoved");
		stopSelf();
	}

	/**
	 * Releases the session and cancels notification 1080 when a client unbinds.
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  onUnbind");
		if (this.mediaSession != null) {
			this.mediaSession.release();
		}
		FirebaseCrashlytics.getInstance().log("3MusicService:  removeNotification");
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1080);
		return super.onUnbind(intent);
	}

	/**
	 * Always passes true for updatePlayer, so the notification is rebuilt in the foreground.
	 */
	public final void updatePlayback(boolean actionPlay) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  updateUI actionPlay="+actionPlay);
		broadcastPlayerState(actionPlay, true);
	}

	/**
	 * Skips everything when the index is out of range. Otherwise it posts a type 91 event carrying
	 * the index and actionPlay, then updates the notification.
	 */
	public final void broadcastPlayerState(boolean actionPlay, boolean updatePlayer) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  updateUI actionPlay="+actionPlay+" foreground="+updatePlayer);
		if (MusicService.currentSongIndex < 0 ||
			((ArrayList<SongFile>) DelegatingHandler.getInstance().target).isEmpty() ||
			MusicService.currentSongIndex >= ((ArrayList<SongFile>) DelegatingHandler.getInstance().target).size()) {
			return;
		}

		PlayerEvent playerEvent = new PlayerEvent(91, MusicService.currentSongIndex);
		playerEvent.startActionPlay = actionPlay;
		EventBus.getDefault().post(playerEvent);

		this.updateNotification(updatePlayer);
	}

	/**
	 * With foreground true, this starts an art load and keeps the service foreground. With false,
	 * it cancels any art load, leaves the foreground state while keeping the notification, and
	 * reposts it with the same id so it can be dismissed. Both paths then refresh session state.
	 */
	public final void updateNotification(boolean foreground) {
		FirebaseCrashlytics.getInstance().log("3MusicService:  updateUIExceptPlayer foreground="+foreground);

		if (MusicService.currentSongIndex < 0 ||
				((ArrayList<SongFile>) DelegatingHandler.getInstance().target).isEmpty() ||
				MusicService.currentSongIndex >= ((ArrayList<SongFile>) DelegatingHandler.getInstance().target).size()) {
			return;
		}

		PlayerEvent event = new PlayerEvent(88, MusicService.currentSongIndex);
		EventBus.getDefault().post(event);
		SongFile songFile =
				((ArrayList<SongFile>) DelegatingHandler.getInstance().target).get(MusicService.currentSongIndex);

		FirebaseCrashlytics.getInstance().log("3MusicService:  updateNotification foreground="+foreground);
		if (foreground) {
			Notification notification = this.buildNotification(songFile, this, true);
			Log.d("vvv", "startforeground 3");
			ServiceCompat.startForeground(this, 1080, notification,
				ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
		} else {
			if (this.artLoadTask != null) {
				this.artLoadTask.cancel(true);
			}
			Log.d("vvv", "stopForeground");
			this.stopForeground(false);
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
					.notify(1080, this.buildNotification(songFile, this, false));
		}

		updatePlaybackState();
	}

	public final void updatePlaybackState() {
		FirebaseCrashlytics.getInstance().log("3MusicService:  updatedPlaybackState");
		// These are PlaybackStateCompat's STATE_PLAYING (3) and STATE_PAUSED (2).
		int playback = isPlaying ? 3 : 2;
		long position = BacktrackPlayer.getInstance(this).getPosition();
		if (position <= 0) {
			position = 0;
		}

		float rate = MusicService.playbackRateState.rate;
		// The update time lets session clients extrapolate the position from the given rate.
		long time = SystemClock.elapsedRealtime();

		// transport actions the session supports
		long actions = PlaybackStateCompat.ACTION_PAUSE |
				PlaybackStateCompat.ACTION_PLAY |
				PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
				PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
				PlaybackStateCompat.ACTION_SEEK_TO;
		PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
				.setState(playback, position, rate, time)
				.setActions(actions)
				.build();
		this.mediaSession.setPlaybackState(playbackState);
	}
}
