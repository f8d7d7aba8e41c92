/*
 * Runs a singing drill: it picks a short random sequence of notes from a user-chosen range, lays
 * out one progress bar per note, and moves a marker to follow the pitch heard from the microphone.
 * The stored lowest note sets a range of thirteen entries in Note.allNotes, and Note.selectRange
 * narrows Note.selectedNotes, which generateExercise draws from. Audio runs on its own dispatcher
 * thread and feeds a PitchProcessor whose results come back through a DelegatingCallback.
 * SamplePlayer plays the notes and reports back through the PlaybackListener methods
 * onNoteFinished and onPlaybackStopped. Three Handlers hold delayed work, and onDestroy clears
 * them.
 */
package com.zallatix.backtrackit.singingexercises;

import app.ui.DialogClickListener;
import app.ui.MultiClickListener;
import app.ui.SettingsDismissListener;
import app.ui.SpinnerSelectionListener3;

import audio.AudioDispatcher;

import app.ui.drummer.DismissKeyListener;

import pitch.PitchProcessor;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import app.singing.Note;
import app.singing.SamplePlayer;
import app.singing.PresetPickListener;
import app.singing.PresetDismissListener;
import app.singing.DelayedUiAction;
import app.singing.AnimationHideListener;
import app.singing.PlaybackListener;
import app.singing.ExerciseClickListener;
import app.singing.OpenSettingsClickListener;

import app.tasks.DispatchRunnable;
import shift.DelegatingCallback;
import format.AudioFormatConfig;
import utils.IntentUtils;
import analytics.Analytics;
import app.ui3.Browser;
import app.window.WindowUtil;
import permission.PermissionChecker;
import com.zallatix.backtrackit.fretzealot.ItemClickListener;

public class SingingExerciseActivity extends AppCompatActivity  implements PlaybackListener
{
    public static final int START_INDEX = 0;
    /**
     * One bar per exercise note, rebuilt in generateExercise and kept index-aligned with
     * noteIndicators and exerciseNotes.
     */
    public com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar[] noteBars;
    /**
     * Pitch markers, one per note bar; updateNotePosition shows only the one at currentIndex.
     */
    public View[] noteIndicators;
    public Note[] exerciseNotes;
    public PitchProcessor pitchProcessor;
    public AudioDispatcher audioDispatcher;
    public SamplePlayer exerciseController;
    public android.widget.LinearLayout exerciseContainer;
    public com.airbnb.lottie.LottieAnimationView trophyAnimation;
    public com.airbnb.lottie.LottieAnimationView awardAnimation;
    public com.airbnb.lottie.LottieAnimationView tuningAnimation;
    public com.airbnb.lottie.LottieAnimationView celebrationAnimation;

    public android.widget.TextView trophyCountText;
    public android.widget.TextView awardCountText;
    public androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public Note lowestNote;
    public Note highestNote;
    public boolean isPlaying;
    /**
     * Guards stopExercise so it acts once; onPlaybackStopped clears it again.
     */
    public boolean isStopped;
    public boolean showTooltip;
    /**
     * Holds the delayed end-of-exercise action posted by onNoteFinished; stopExercise and
     * onDestroy cancel it.
     */
    public final android.os.Handler stageHandler;
    /**
     * Holds the single pending start posted by startCountdown.
     */
    public final android.os.Handler startHandler;
    public int currentIndex; //currently selected note index
    public int trophyCount;
    public int awardCount;
    public android.widget.TextView titleText;
    public android.view.View contentView;
    public android.view.ViewGroup popupParent;
    public final android.os.Handler uiHandler;

    /**
     * Counted only for the exit analytics event sent in onDestroy.
     */
    public int completedCount;
    public int attemptCount;
    /**
     * Incremented once per generateExercise call; 1 marks the first exercise, which always has two
     * notes and is prepared at once.
     */
    public int exerciseCount;

    public SingingExerciseActivity()
    {
        currentIndex = 0;
        isPlaying = false;
        isStopped = false;
        attemptCount = 0;
        exerciseCount = 0;
        completedCount = 0;
        // A Handler made without a Looper binds to the constructing thread's Looper, so posted
        // actions run on that thread.
        stageHandler = new android.os.Handler();
        startHandler = new android.os.Handler();
        uiHandler = new android.os.Handler();
    }

    @Override
    public final void onCreate(final android.os.Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131558465);


        // The stored index defaults to 12; the highest note is twelve entries further along
        // Note.allNotes.
        final int noteIndex = ((SharedPreferences) Q1_2.n(this).A).getInt("singinglowestnote", 12);
        showTooltip = ((SharedPreferences) Q1_2.n(this).A).getBoolean("singtooltip", true);
        lowestNote = Note.allNotes[noteIndex];
        highestNote = Note.allNotes[noteIndex + 12];
        // Must run before any exercise is generated, because generateExercise draws indices from
        // Note.selectedNotes.
        Note.selectRange(this.lowestNote, this.highestNote);
        this.exerciseController = new SamplePlayer(this, this);
        this.popupParent = (android.view.ViewGroup)this.findViewById(2131362745);

        this.exerciseContainer = (android.widget.LinearLayout)this.findViewById(2131363190);
        this.tuningAnimation = (com.airbnb.lottie.LottieAnimationView)this.findViewById(2131363165);
        this.titleText = (android.widget.TextView)this.findViewById(2131363012);
        this.contentView = this.findViewById(2131363196);
        this.ratingBar = (androidx.appcompat.widget.AppCompatRatingBar)this.findViewById(2131362711);
        this.awardCountText = (android.widget.TextView)this.findViewById(2131363020);
        this.trophyCountText = (android.widget.TextView)this.findViewById(2131363139);
        this.trophyAnimation = (com.airbnb.lottie.LottieAnimationView)this.findViewById(2131362326);
        this.awardAnimation = (com.airbnb.lottie.LottieAnimationView)this.findViewById(2131362367);
        this.celebrationAnimation = (com.airbnb.lottie.LottieAnimationView)this.findViewById(2131362992);



        //button listeners
        this.findViewById(2131361990).setOnClickListener(new ExerciseClickListener(this, 0));
        this.findViewById(2131361994).setOnClickListener(new ExerciseClickListener(this, 1));
        this.findViewById(2131361984).setOnClickListener(new ExerciseClickListener(this, 2));
        this.findViewById(2131362363).setOnClickListener(new ExerciseClickListener(this, 3));

        // The tutorial button is shown only when a non-empty link is stored; otherwise it is
        // removed from the layout.
        final String videoUrl = ((SharedPreferences) Q1_2.n(this).A).getString("singingExerciseTutorialLink", "");
        if (videoUrl != null && !videoUrl.isEmpty()) {
            this.findViewById(2131363075).setVisibility(View.VISIBLE);
            this.findViewById(2131363075).setOnClickListener(new MultiClickListener(this, 13, videoUrl));
        }
        else {
            this.findViewById(2131363075).setVisibility(View.GONE);
        }

        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(this.popupParent);

        // Three paths: permission already held starts recording and builds the first exercise; a
        // rationale case explains the need and offers the settings screen; otherwise the system
        // request is made and onRequestPermissionsResult continues.
        if (PermissionChecker.check(this,"android.permission.RECORD_AUDIO") == 0) {
            boolean recordingStarted = true;
            try {
                this.startAudioRecording();
            }
            catch (Exception e) {
                // Any failure while opening the microphone is reported, shown as a toast, and the
                // activity closes.
                FirebaseCrashlytics.getInstance().recordException(e);
                Toast.makeText(this, "Sorry, this feature is not available on your device", Toast.LENGTH_SHORT).show();
                this.finish();
                recordingStarted = false;
            }

            // the rest of the setup below still runs when recording could not start
            if (recordingStarted) {
                this.generateExercise();
            }
        }
        else if (ActivityCompat.shouldShowRequestPermissionRationale(this,"android.permission.RECORD_AUDIO")) {
            new AlertDialog.Builder(this).setTitle("Microphone Permission").setMessage("This feature requires the microphone permission so it can monitor your singing. It will tell you when you are singing the right notes in order to improve your singing.\nPlease enable the Microphone permission in the settings.").setPositiveButton(android.R.string.ok, new OpenSettingsClickListener(this)).setNegativeButton(android.R.string.no, new DialogClickListener(this, 1)).setOnCancelListener(new SettingsDismissListener(this, 1)).create().show();
        }
        else {
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.RECORD_AUDIO" }, 1044);
        }

        // Trophy and award totals persist across sessions and are only displayed here.
        this.trophyCount = ((SharedPreferences) Q1_2.n(this).A).getInt("trophycount", 0);
        this.awardCount = ((SharedPreferences) Q1_2.n(this).A).getInt("awardcount", 0);
        this.trophyCountText.setText(String.valueOf(this.trophyCount));
        this.awardCountText.setText(String.valueOf(this.awardCount));

        this.trophyAnimation.e();
        this.awardAnimation.e();
        this.tuningAnimation.setSpeed(1.8f);
        this.tuningAnimation.setMaxFrame(100);
        // Attaches AnimationHideListener to the tuning animation.
        this.tuningAnimation.G.B.addListener(new AnimationHideListener(this));
        Analytics.logEvent(this, "User opened Singing Exercise");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Tear-down happens only for a dispatcher that exists and is still running; the processor
        // is detached before stop so no further pitch results arrive.
        if (this.audioDispatcher != null && !this.audioDispatcher.stopped) {
            this.audioDispatcher.audioProcessors.remove(this.pitchProcessor);
            AudioDispatcher.LOG.fine("Remove an audioprocessor to the list of processors: " + this.pitchProcessor.toString());
            this.audioDispatcher.stop();
            this.pitchProcessor = null;
            this.audioDispatcher = null;
        }
        // Clearing all three handlers keeps delayed UI actions from running after the activity is
        // destroyed.
        this.uiHandler.removeCallbacksAndMessages(null);
        this.startHandler.removeCallbacksAndMessages(null);
        this.stageHandler.removeCallbacksAndMessages(null);

        if (this.exerciseController != null) {
            this.exerciseController.stopPlayers();
            this.exerciseController.release();
        }

        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("number of exercises", String.valueOf(this.exerciseCount));
        map.put("number of exercises completed", String.valueOf(this.completedCount));
        Analytics.logEventWithParams(this, "User exited singing exercise", map);
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Results for other request codes are passed to the superclass untouched.
        if (requestCode != 1044) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        else if (grantResults.length <= 0 || grantResults[0] != 0) {
            Toast.makeText(this, "Microphone is need to do the vocal exercises", Toast.LENGTH_SHORT).show();
            this.finish();
        }
        else {
            Analytics.logEvent(this, "User granted Microphone permission");
            // Granting only reveals the content and wires the button with ExerciseClickListener
            // mode 4.
            this.contentView.setVisibility(View.VISIBLE);
            this.findViewById(2131361997).setOnClickListener(new ExerciseClickListener(this, 4));
        }
    }

    @Override
    public final void onNoteFinished(final int noteIndex) {
        // After the last note, a -1 index resets the bars from currentIndex on without filling any
        // of them, and the end-of-exercise action runs 800 ms later. Any earlier pending action is
        // cancelled so only one runs.
        if (noteIndex == this.exerciseNotes.length - 1) {
            this.updateProgressBars(-1);
            this.stageHandler.removeCallbacksAndMessages(null);
            this.stageHandler.postDelayed(new DelayedUiAction(this, 1), 800L);
        }
        else {
            // Otherwise the bar after the finished note is filled to its maximum.
            this.updateProgressBars(noteIndex + 1);
        }
    }

    public final void startAudioRecording() {
        // 44100 Hz is used for the recorder, the format config and the pitch processor, so they
        // must stay equal.
        final int minBufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
        if (minBufferSize / 2 > 7056) {
            throw new IllegalArgumentException("Buffer size too small should be at least " + minBufferSize * 2);
        }
        // The 14112-byte buffer is twice 7056, the dispatcher's block size below.
        final AudioRecord audioRecord = new AudioRecord(1, 44100, 16, 2, 14112);
        final Q1_2 audioStream = new Q1_2(audioRecord, 23, new AudioFormatConfig(44100.0f));
        try {
            audioRecord.startRecording();
        }
        catch (RuntimeException e) {
            // The recorder is released before rethrowing, so a failed start does not keep holding
            // the device.
            audioRecord.release();
            throw e;
        }
        this.audioDispatcher = new AudioDispatcher(audioStream, 7056);
        this.audioDispatcher.addAudioProcessor(this.pitchProcessor = new PitchProcessor(44100.0f, new DelegatingCallback(23, this)));
        // The dispatcher loop runs on its own thread, so pitch results arrive off the UI thread
        // via DelegatingCallback.
        new Thread(this.audioDispatcher, "Audio Dispatcher").start();
    }

    public final void generateExercise() {
        // Any playback in progress is halted before its notes are replaced.
        this.exerciseController.stop();
        this.exerciseController.stopPlayers();
        this.attemptCount = 0;
        // the first exercise always has two notes
        int numberOfNotes = 2;
        if (this.exerciseCount != 0) {
            // The note count is 4 when random < 0.1, 2 when 0.1 ≤ random < 0.5, and 3 otherwise,
            // giving odds of 10%, 40% and 50%.
            final double random = Math.random();
            if (random < 0.1) {
                numberOfNotes = 4;
            }
            else if (!(random < 0.5)) {
                numberOfNotes = 3;
            }
        }
        final int[] array = new int[numberOfNotes];
        // The window start is drawn from [0, rangeSize). For example, with 13 selected notes,
        // rangeSize is 7, so paddingLeft falls in 0..6 and the window ends at most at index 12.
        final double rangeSize = Note.selectedNotes.length - 6;
        final int paddingLeft = (int)(Math.random() * rangeSize);
        final int paddingRight = paddingLeft + 6;
        // pick distinct note indices from a window of seven neighbouring notes
        final Random generator = new Random();
        int filled = 0;
        pick:
        while (filled < numberOfNotes) {
            // Draws from paddingLeft..paddingRight inclusive; a duplicate restarts the draw
            // through the labelled continue. This ends because the window holds seven indices and
            // at most four are needed.
            final int nextInt = generator.nextInt(paddingRight - paddingLeft + 1) + paddingLeft;
            for (int j = 0; j < filled; ++j) {
                if (array[j] == nextInt) {
                    continue pick;
                }
            }
            array[filled] = nextInt;
            ++filled;
        }
        final double orderDraw = Math.random();
        // The order is ascending below 0.33, descending below 0.66, and otherwise left in draw
        // order.
        if (orderDraw < 0.33) {
            Arrays.sort(array);
        }
        else if (orderDraw < 0.66) {
            Arrays.sort(array);
            // Reverses the sorted array in place. For example, with three notes there is one swap,
            // so [2, 5, 7] becomes [7, 5, 2].
            for (int k = 0; k < numberOfNotes / 2; ++k) {
                final int swapIndex;
                final int temp = array[k];
                array[k] = array[swapIndex = numberOfNotes - k - 1];
                array[swapIndex] = temp;
            }
        }
        final Note[] exerciseNotes = new Note[numberOfNotes];
        for (int l = 0; l < numberOfNotes; ++l) {
            exerciseNotes[l] = Note.selectedNotes[array[l]];
        }
        this.exerciseNotes = exerciseNotes;
        ++this.exerciseCount;
        // The player gets the same array the bars are built from, so playback indices match bar
        // indices.
        this.exerciseController.setNotes(exerciseNotes);
        this.exerciseContainer.removeAllViews();
        this.noteBars = new TextRoundCornerProgressBar[this.exerciseNotes.length];
        this.noteIndicators = new View[this.exerciseNotes.length];
        for (int i = 0; i < this.exerciseNotes.length; ++i) {
            final View inflate = this.getLayoutInflater().inflate(2131558670, null);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.0f;
            inflate.setLayoutParams(layoutParams);
            this.exerciseContainer.addView(inflate);
            final TextRoundCornerProgressBar textRoundCornerProgressBar = (TextRoundCornerProgressBar)inflate.findViewById(2131362685);
            ((ConstraintLayout.LayoutParams)textRoundCornerProgressBar.getLayoutParams()).verticalBias = 1.0f - this.normalizePitch(this.exerciseNotes[i].frequency);
            textRoundCornerProgressBar.setProgressText(Analytics.translate(this.exerciseNotes[i].name, BacktrackitApp.noteNamingConvention));
            // A bar's maximum of 3 is what updateProgressBars fills it to.
            textRoundCornerProgressBar.setMax(3);
            this.noteBars[i] = textRoundCornerProgressBar;
            textRoundCornerProgressBar.setProgressColor(Color.argb(255, 153, 0, 0));
            this.noteIndicators[i] = inflate.findViewById(2131363180);
            textRoundCornerProgressBar.setOnClickListener(new ItemClickListener(i, 2, this));
        }
        // The very first exercise is prepared at once through stopExercise, which also fills the
        // first bar.
        if (this.exerciseCount == 1) {
            this.stopExercise();
        }
    }
    public final void stopExercise() {
        if (this.isStopped) {
            return;
        }
        // The player is stopped and re-prepared, and bar 0 is filled as the starting note.
        this.exerciseController.stop();
        this.isStopped = true;
        this.stageHandler.removeCallbacksAndMessages(null);
        this.exerciseController.prepare();
        this.updateProgressBars(0);
    }

    public final void showNotePicker(final boolean isInitialSetup) {
        try {
            final PopupWindow popupWindow = new PopupWindow(((LayoutInflater)this.getSystemService("layout_inflater")).inflate(2131558713, this.popupParent, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new DismissKeyListener(popupWindow,1));
            final ArrayList<Note> list = new ArrayList<Note>();
            final ArrayList<String> noteNames = new ArrayList<String>();
            // The picker offers the first 49 entries of Note.allNotes; list and noteNames stay
            // index-aligned for the selection listeners.
            for (int i = 0; i < 49; ++i) {
                list.add(Note.allNotes[i]);
                noteNames.add(Analytics.translate(Note.allNotes[i].name,BacktrackitApp.noteNamingConvention));
            }
            final AppCompatSpinner appCompatSpinner = (AppCompatSpinner)popupWindow.getContentView().findViewById(2131362852);
            appCompatSpinner.setAdapter(new ArrayAdapter<>(this, 2131558742, noteNames));
            appCompatSpinner.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            // The spinner opens on the current lowest note; passing false for animate just sets
            // the position.
            appCompatSpinner.setSelection(IntentUtils.indexOf(Note.allNotes, this.lowestNote), false);
            appCompatSpinner.setOnItemSelectedListener(new SpinnerSelectionListener3(this, list,3));
            final Button button = (Button)popupWindow.getContentView().findViewById(2131363129);
            String text;
            // The initial-setup popup says "Start" and also gets a dismiss listener, while later
            // changes say "Set".
            if (isInitialSetup) {
                text = "Start";
            }
            else {
                text = "Set";
            }
            button.setText(text);
            button.setOnClickListener(new PresetPickListener(this, isInitialSetup, popupWindow, list, appCompatSpinner));
            if (isInitialSetup) {
                popupWindow.setOnDismissListener(new PresetDismissListener(this, list, appCompatSpinner, popupWindow));
            }
            final String string = Analytics.translate("C2", BacktrackitApp.noteNamingConvention) + " is for average male singer\n" + Analytics.translate("C3", BacktrackitApp.noteNamingConvention) + " is for average female singer";
            ((TextView)popupWindow.getContentView().findViewById(2131363076)).setText(string);
            popupWindow.showAtLocation(this.popupParent, 17, 0, 0);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void onNoteSelected(final PopupWindow popupWindow, final Note lowestNote, final boolean isInitialSetup) {
        try {
            this.lowestNote = lowestNote;
            final int index = IntentUtils.indexOf(Note.allNotes, lowestNote);
            // The highest note is again twelve entries above the new lowest one.
            this.highestNote = Note.allNotes[index + 12];
            ((SharedPreferences) Q1_2.n(this).A).edit().putInt("singinglowestnote", index).apply();
            Note.selectRange(this.lowestNote, this.highestNote);
            popupWindow.dismiss();
            // On initial setup the microphone is opened first; if that fails the activity closes
            // before any exercise is generated.
            if (isInitialSetup) {
                try {
                    this.startAudioRecording();
                }
                catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Toast.makeText(this, "Sorry, this feature is not available on your device", Toast.LENGTH_SHORT).show();
                    this.finish();
                    return;
                }
                this.generateExercise();
            }
            else {
                this.generateExercise();
            }
        }
        catch (Exception ex) {}
    }

    public final void startCountdown(final int delayMillis) {
        this.isPlaying = true;
        // Each start resets progress to the first note and clears attempts. Earlier pending starts
        // are removed, so repeated calls leave only the latest delay.
        this.currentIndex = 0;
        this.attemptCount = 0;
        this.startHandler.removeCallbacksAndMessages(null);
        this.startHandler.postDelayed(new DispatchRunnable(27,this), (long)delayMillis);
    }

    public final float normalizePitch(final float pitch) {
        // Linear position within the range, clamped to 0..1. For example, with lowest 100 Hz and
        // highest 200 Hz, a pitch of 150 Hz gives 0.5, while 250 Hz clamps to 1.
        float normalized = (pitch - this.lowestNote.frequency) / (this.highestNote.frequency - this.lowestNote.frequency);
        if (normalized < 0.0f) {
            normalized = 0.0f;
        }
        if (normalized > 1.0f) {
            normalized = 1.0f;
        }
        return normalized;
    }

    public final void updateProgressBars(final int index) {
        // Nothing to update before the first exercise has built its bars.
        if (this.noteBars == null) {
            return;
        }
        // The bar at index is filled to its maximum. Other bars at or after currentIndex are
        // reset, and earlier bars keep their progress. For example, with currentIndex 1 and index
        // 2 over four bars, bar 2 is filled, bars 1 and 3 are cleared, and bar 0 is left alone.
        for (int i = 0; i < this.noteBars.length; ++i) {
            if (index == i) {
                final com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar textRoundCornerProgressBar = this.noteBars[i];
                textRoundCornerProgressBar.setProgress(textRoundCornerProgressBar.getMax());
            }
            else if (this.currentIndex <= i) {
                this.noteBars[i].setProgress(0);
            }
        }
    }

    public final void updateNotePosition(final float pitch) {
        // Requires currentIndex to be within the current exercise's markers.
        final View view = this.noteIndicators[this.currentIndex];
        for (int i = 0; i < this.noteIndicators.length; ++i) {
            if (this.currentIndex == i) {
                this.noteIndicators[i].setVisibility(View.VISIBLE);
            }
            else {
                this.noteIndicators[i].setVisibility(View.GONE);
            }
        }
        final float normalizePitch = this.normalizePitch(pitch);
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)view.getLayoutParams();
        // Uses the same inverted bias as the bars, so the marker lines up with its bar when the
        // sung pitch matches the note.
        layoutParams.verticalBias = 1.0f - normalizePitch;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public final void onPlaybackStopped(final int index) {
        // Clearing the flag lets the next stopExercise call take effect.
        this.isStopped = false;
        // Out-of-range indices, including -1, leave the bars unchanged.
        if (index > -1 && index < this.noteBars.length) {
            this.noteBars[index].setProgress(0);
        }
    }
}
