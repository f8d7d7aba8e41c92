package com.zallatix.backtrackit.singingexercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ScaleToolsTest;

import app.singing.Note;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A singing exercise from the Music Tools tab, with the microphone allowed: the first exercise's
 * two notes are loaded into one player each from the note recordings and play in order, the bar
 * of the next note lighting up as the one before ends. Granted at the prompt, Start opens the note
 * picker, whose note sets the exercise's range. With the microphone refused before, its dialog
 * leads to the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SingingExerciseTest.DeviceMicrophone.class)
public class SingingExerciseTest {

    /**
     * The host's microphone: a phone's minimum record buffer (Robolectric's is far larger); it
     * records silence.
     */
    @Implements(AudioRecord.class)
    public static class DeviceMicrophone {
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
            return 3584;
        }
    }

    @Test
    public void exerciseNotesPlayInOrderFromTheirRecordings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        declareRecordings(app);
        ActivityController<SingingExerciseActivity> controller = openExercise();
        SingingExerciseActivity exercise = controller.get();

        MediaPlayer[] players = exercise.exerciseController.players;
        Note[] notes = exercise.exerciseNotes;
        assertEquals(2, notes.length);
        assertEquals(2, exercise.exerciseContainer.getChildCount());
        for (int i = 0; i < notes.length; i++) {
            Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/" + notes[i].resourceId);
            assertEquals(DataSource.toDataSource(app, uri), shadowOf(players[i]).getDataSource());
        }
        // the first note plays; when it ends the second one is marked as the note to sing along
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(players[0]).getState());
        assertEquals(3, (int) exercise.noteBars[1].getProgress());
        controller.destroy();
    }

    @Test
    public void withTheMicrophoneRefusedBeforeTheDialogLeadsToTheAppsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        SingingExerciseActivity exercise = openExercise().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(exercise).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void grantedAtThePromptStartOpensTheNotePickerAndItsNoteSetsTheRange() {
        Application app = RuntimeEnvironment.getApplication();
        declareRecordings(app);
        SingingExerciseActivity exercise = openExercise().get();
        assertEquals(1044, shadowOf(exercise).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        exercise.onRequestPermissionsResult(1044, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {0});

        exercise.findViewById(R.id.button_start).performClick();
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        ((AppCompatSpinner) picker.getContentView().findViewById(R.id.range_spinner)).setSelection(5);
        picker.getContentView().findViewById(R.id.range_button).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(picker.isShowing());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(app).getInt("singinglowestnote", 12));
        assertEquals(2, exercise.exerciseContainer.getChildCount());
        for (Note note : exercise.exerciseNotes) {
            int index = Arrays.asList(Note.allNotes).indexOf(note);
            assertTrue(index >= 5 && index <= 17);
        }
    }

    /** Robolectric has no decoder: each note recording is declared as a 400 ms sound. */
    private static void declareRecordings(Application app) {
        for (Note note : Note.allNotes) {
            Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/" + note.resourceId);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(400, 0));
        }
    }

    /** Opens the singing exercise from the Music Tools tab. */
    private static ActivityController<SingingExerciseActivity> openExercise() {
        return Robolectric.buildActivity(SingingExerciseActivity.class, ScaleToolsTest.clickTool(R.id.singingExercise)).setup();
    }
}
