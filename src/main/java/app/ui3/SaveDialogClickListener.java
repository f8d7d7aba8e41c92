/*
 * Handles the confirm buttons of the player's save dialogs. Mode 0 renders the current song into a
 * new file through Media3 Transformer with pitch, tempo and channel processing, and any other mode
 * stores the current loop in the app database. Both read the name typed into the shared EditText
 * and take playback state from MusicService static fields. A rejected name leaves the dialog open
 * with an error on the field. Render progress and results go to a TrackSaveListener and to a
 * runnable posted on TrackSaver's handler.
 */
package app.ui3;

import app.dialog.DialogHolder;

import app.audio.BacktrackPlayer;
import app.audio.TempoConfig;
import app.audio.RubberBandPitchProcessor;
import app.audio.StereoDownmixProcessor;
import app.collections.CollectionUtils;
import app.collections.EmptyLists;
import app.handler.TrackSaveListener;
import app.handler.TrackSaver;
import shift.KeyConfig;
import shift.ShiftMode;
import app.media.BillingManager;
import callbacks.ResponseRunnable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxthreads.RxScheduler;
import rxthreads.RxSchedulers;
import rxoperators.RxSubscriber2;
import app.rx.TaskObservable;
import app.tasks2.AppRepository;
import app.tasks2.SaveLoopTask;
import text.TextHelper;

import analytics.MessageHelper;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.Effects;
import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.Transformer;

import com.breakfastquay.rubberband.RubberBandStretcher;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Loop;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;

import java.io.File;

// Mode 0 saves the processed track to a file, any other mode saves the current loop.
public final class SaveDialogClickListener implements View.OnClickListener {

    public final int mode;

    public final DialogHolder holder;

    public final EditText nameInput;

    public SaveDialogClickListener(DialogHolder dialogHolder, EditText editText, int i) {
        this.mode = i;
        this.holder = dialogHolder;
        this.nameInput = editText;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.nameInput;
        DialogHolder dialogHolder = this.holder;
        int i = this.mode;
        switch (i) {
            case 0:
                String name = editText.getText().toString();
                // Empty names and names over 50 characters set an error and keep the dialog open,
                // so only a name of 1 to 50 characters is saved.
                if (name.length() > 50) {
                    editText.setError("File name too long");
                } else if (!name.isEmpty()) {
                    PlayerActivity playerActivity = (PlayerActivity) dialogHolder.activity;
                    KeyConfig keyConfig = MusicService.pitchState;
                    TempoConfig playbackRate = MusicService.playbackRateState;
                    Handler handler = TrackSaver.handler;
                    SongFile songFile = playerActivity.currentSong;
                    float pitchRatio = keyConfig.pitchRatio;
                    ShiftMode shiftMode = keyConfig.type;
                    // New KeyConfig and TempoConfig objects are built from the current values, so
                    // this render works from a snapshot of them.
                    KeyConfig keyConfig2 = new KeyConfig(pitchRatio, keyConfig.keyIndex, shiftMode);
                    TempoConfig newPlaybackRate = new TempoConfig(playbackRate.rate, playbackRate.tempoIndex, playbackRate.type);
                    boolean mergeChannels = BacktrackPlayer.paused;
                    String path = songFile.getPath();
                    // The output keeps the source extension, so /music/song.mp3 gives .mp3. A path
                    // without a dot, or a blank result, falls back to .wav.
                    int dotIndex = TextHelper.lastIndexOf(path, ".");
                    String extension = ".wav";
                    if (dotIndex != -1) {
                        String substring = path.substring(dotIndex);
                        extension = substring;
                    }
                    if (TextHelper.isBlank(extension)) {
                        extension = ".wav";
                    }
                    FirebaseCrashlytics.getInstance().log("3SaveProcessed saveTrack");
                    File file;
                    try {
                        File directory = MessageHelper.getOutputDirectory(playerActivity);
                        directory.mkdir();
                        // The file is named name_backtrackit plus the extension. If that file
                        // exists, the current time in milliseconds is inserted between the name
                        // and the suffix.
                        file = new File(directory, name + "_backtrackit" + extension);
                        if (file.exists()) {
                            file = new File(directory, name + "_" + System.currentTimeMillis() + "_backtrackit" + extension);
                        }
                        file.createNewFile();
                    } catch (Exception e) {
                        Log.d("SaveProcessed", "exception creating file=" + e);
                        file = null;
                    }
                    if (file == null) {
                        PlayerActivity playerActivity2 = TrackSaver.activity;
                        // The error goes through TrackSaver's static activity reference, which may
                        // be null, rather than the local playerActivity.
                        if (playerActivity2 != null) {
                            playerActivity2.showSaveError();
                        }
                    } else {
                        MediaItem fromUri = MediaItem.fromUri(Uri.fromFile(new File(songFile.getPath())));
                        StereoDownmixProcessor stereoDownmixProcessor = new StereoDownmixProcessor();
                        stereoDownmixProcessor.mergeChannels = mergeChannels;
                        RubberBandPitchProcessor rubberBandPitchProcessor = new RubberBandPitchProcessor();
                        if (rubberBandPitchProcessor.tempoRatio != newPlaybackRate.rate) {
                            // tempoRatio becomes the inverse of the playback rate, so a rate of
                            // 1.25 gives 0.8, and needsRecreate is set along with it.
                            rubberBandPitchProcessor.tempoRatio = ((float) 1) / newPlaybackRate.rate;
                            RubberBandStretcher rubberBandStretcher = rubberBandPitchProcessor.stretcher;
                            if (rubberBandStretcher != null) {
                                rubberBandStretcher.setTimeRatio(1.0d / ((double) newPlaybackRate.rate));
                            }
                            rubberBandPitchProcessor.needsRecreate = true;
                        }
                        // The pitch scale is taken straight from the snapshot's pitch ratio and
                        // flags the processor the same way.
                        if (rubberBandPitchProcessor.pitchScale != keyConfig2.pitchRatio) {
                            rubberBandPitchProcessor.pitchScale = keyConfig2.pitchRatio;
                            RubberBandStretcher rubberBandStretcher2 = rubberBandPitchProcessor.stretcher;
                            if (rubberBandStretcher2 != null) {
                                rubberBandStretcher2.setPitchScale((double) keyConfig2.pitchRatio);
                            }
                            rubberBandPitchProcessor.needsRecreate = true;
                        }
                        // Media3 applies audio processors in list order, so pitch and tempo run
                        // before the downmix.
                        AudioProcessor[] audioProcessorArr = {rubberBandPitchProcessor, stereoDownmixProcessor};
                        Effects effects = new Effects(CollectionUtils.toList(audioProcessorArr), EmptyLists.EMPTY);
                        EditedMediaItem build = new EditedMediaItem.Builder(fromUri).setEffects(effects).build();
                        Transformer build2 = new Transformer.Builder(playerActivity).addListener(new TrackSaveListener(name, file, songFile, newPlaybackRate, keyConfig2, playerActivity)).build();
                        ProgressHolder progressHolder = new ProgressHolder();
                        // Clears everything pending on the shared handler before posting this
                        // transformer's runnable, dropping any runnable left from an earlier save.
                        handler.removeCallbacksAndMessages(null);
                        handler.post(new ResponseRunnable(build2, 29, progressHolder));
                        try {
                            // Start failures go to Crashlytics and show the save error, and the
                            // dialog below is still dismissed.
                            build2.start(build, file.getAbsolutePath());
                        } catch (Exception e3) {
                            FirebaseCrashlytics.getInstance().recordException(e3);
                            e3.printStackTrace();
                            PlayerActivity playerActivity3 = TrackSaver.activity;
                            if (playerActivity3 != null) {
                                playerActivity3.showSaveError();
                            }
                        }
                    }
                    ((AlertDialog) dialogHolder.saveTrackDialog).dismiss();
                } else {
                    editText.setError("Invalid input name");
                }
                return;
            default:
                // A loop name only has to be non-empty; unlike the track path, it has no length
                // limit.
                String loopName = editText.getText().toString();
                if (!loopName.isEmpty()) {
                    Loop loop = new Loop();
                    PlayerActivity loopActivity = (PlayerActivity) dialogHolder.activity;
                    // The isLoopBeat flag decides which pair of MusicService bounds is copied into
                    // the loop.
                    loop.isByBeat = MusicService.isLoopBeat;
                    if (loop.isByBeat) {
                        loop.start = MusicService.loopStartStep;
                        loop.end = MusicService.loopEndStep;
                    } else {
                        loop.start = MusicService.loopStartBeat;
                        loop.end = MusicService.loopEndBeat;
                    }
                    SongFile loopSong = loopActivity.currentSong;
                    if (loopSong instanceof BackingTrack) {
                        loop.isBackingTrack = true;
                        // A backing track is identified by its trackID string parsed with
                        // Integer.parseInt, which throws NumberFormatException on non-numeric
                        // text. Other songs use getId.
                        loop.songId = Integer.parseInt(((BackingTrack) loopSong).trackID);
                    } else {
                        loop.songId = loopSong.getId();
                    }
                    loop.songFile = loopActivity.currentSong;
                    loop.name = loopName;
                    AppRepository repository = BacktrackitApp.databaseHelper;
                    // The SaveLoopTask is wrapped in a TaskObservable with a background
                    // RxScheduler. It is switched with scheduleOn to the Android main-thread
                    // scheduler and subscribed with a kind 3 BillingManager holding the activity.
                    // The dialog is dismissed right after subscribing, without waiting for the
                    // save.
                    SaveLoopTask saveTask = new SaveLoopTask(repository, loop);
                    TaskObservable taskObservable = new TaskObservable(2, saveTask);
                    RxScheduler scheduler = RxSchedulers.background();
                    RxSubscriber2 rxSubscriber2 = new RxSubscriber2(taskObservable, 0, scheduler);
                    rxSubscriber2.scheduleOn(AndroidSchedulers.mainThread()).subscribe(new BillingManager(3, loopActivity));
                    ((AlertDialog) dialogHolder.saveLoopDialog).dismiss();
                } else {
                    // The error text is a string resource looked up through the holder's owner
                    // activity.
                    editText.setError(((PlayerActivity) dialogHolder.owner).getString(2131951964));
                }
                return;
        }
    }
}
