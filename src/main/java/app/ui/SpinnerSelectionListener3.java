/*
 * Reacts to four spinners by mode, each with its own data object. Mode 0 applies an equalizer
 * preset, mode 1 switches guitar tuning on the scale screen, mode 2 changes the note naming
 * convention from settings, and any other mode picks the lowest note for a singing exercise. The
 * activity and data fields are cast per mode, so each mode needs its matching activity and data
 * type. Modes 1 and 3 ignore a selection that matches the current state, while modes 0 and 2
 * always apply it.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.EqualizerActivity;
import com.zallatix.backtrackit.activities.ScaleActivity;
import com.zallatix.backtrackit.activities.SettingsActivity;
import com.zallatix.backtrackit.activities.chordprogression.guitar.GuitarFretboardView;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

import equalizer.EqualizerSession;
import tuning.Tuning;
import analytics.Analytics;
import analytics.Language;
import analytics.MessageHelper;
import app.audio.BacktrackPlayer;
import app.singing.Note;

import java.util.ArrayList;
import java.util.HashMap;

public final class SpinnerSelectionListener3 implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final AppCompatActivity activity;
    public final Object data;

    public SpinnerSelectionListener3(AppCompatActivity activity, Object data, int mode) {
        this.activity = activity;
        this.data = data;
        this.mode = mode;
    }

    private void onNothingSelectedPreset(AdapterView parent) {
    }

    private void onNothingSelectedTuning(AdapterView parent) {
    }

    private void onNothingSelectedNamingConvention(AdapterView parent) {
    }

    private void onNothingSelectedLowestNote(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // Mode 0 reads the position from the spinner held in data, not from the position
                // passed to the callback.
                applyPreset(((AppCompatSpinner)
                        data).getSelectedItemPosition());
                break;
            case 1: {
                Tuning[] tunings = (Tuning[]) data;
                Tuning tuning = tunings[position];
                ScaleActivity scaleActivity = (ScaleActivity) activity;
                // This is a reference comparison, so only a different Tuning object triggers the
                // update; the update saves the tuning through Q1_2, retunes the fretboard if it
                // exists, and redraws the current key and scale.
                if (scaleActivity.tuning != tuning) {
                    scaleActivity.tuning = tuning;
                    Q1_2.n(scaleActivity).y(tuning);
                    GuitarFretboardView fretboardView = scaleActivity.fretboardView;
                    if (fretboardView != null) {
                        fretboardView.setTuning(scaleActivity.tuning);
                    }
                    scaleActivity.showScaleOnFretboard(Analytics.KEY_NAMES[scaleActivity.keyIndex],
                            MessageHelper.SCALES[scaleActivity.scaleIndex]);
                }
                break;
            }
            case 2: {
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                ((SharedPreferences) Q1_2.n(settingsActivity).A).edit().putInt("noteNamingConvention", position).apply();
                Language language = Language.English;
                // Position 0 maps to English, 1 to French and 2 to Russian; any other position
                // keeps English, so position 3 stores 3 in preferences but applies English.
                if (position != 0) {
                    if (position == 1) {
                        language = Language.French;
                    } else if (position == 2) {
                        language = Language.Russian;
                    }
                }
                BacktrackitApp.noteNamingConvention = language;
                // Marks the result intent so the caller knows the home page needs refreshing.
                settingsActivity.resultIntent.putExtra("refreshhomepage", true);
                HashMap properties = new HashMap<>();
                // The logged name is taken from the data array at the same position, so that array
                // must line up with the mapping above.
                properties.put("notes naming convention", ((Language[]) data)[position].name());
                Analytics.logEventWithProperties(settingsActivity, "User changed notes naming convention in settings", properties);
                break;
            }
            default: {
                Note note = (Note) ((ArrayList) data).get(position);
                SingingExerciseActivity singingActivity = (SingingExerciseActivity) activity;
                // The check uses equals, so picking a note equal to the current lowest note does
                // nothing; otherwise the exercise reloads starting from the new note.
                if (!singingActivity.lowestNote.equals(note)) {
                    singingActivity.exerciseController.loadNote(note, -1);
                }
                break;
            }
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Builds the preset key from the index (index 3 gives eq_3), applies it to the shared player's
     * equalizer session, and passes the preset container and session to d_2.M; with no session,
     * nothing happens.
     */
    private void applyPreset(int index) {
        String presetName = "eq_" + index;
        EqualizerActivity activity1 = (EqualizerActivity) activity;
        EqualizerSession session = BacktrackPlayer.getInstance(activity1).equalizerHolder;
        if (session != null) {
            session.setPreset(presetName);
            d_2.M(activity1.presetContainer, session);
        }
    }
}
