/*
 * When the preset popup closes, passes the note at the spinner's selected position to the
 * activity's onNoteSelected with the flag true.
 */
package app.singing;

import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

import java.util.ArrayList;

public final class PresetDismissListener implements PopupWindow.OnDismissListener {
    public final SingingExerciseActivity activity;
    public final PopupWindow popup;
    public final ArrayList presets;
    public final AppCompatSpinner presetSpinner;

    public PresetDismissListener(SingingExerciseActivity activity, ArrayList presets, AppCompatSpinner presetSpinner, PopupWindow popup) {
        this.activity = activity;
        this.presets = presets;
        this.presetSpinner = presetSpinner;
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        int i = SingingExerciseActivity.START_INDEX;
        SingingExerciseActivity singingExerciseActivity = this.activity;
        singingExerciseActivity.getClass();
        // presets must line up with the spinner's items and hold Notes. A selected position of -1,
        // meaning nothing is selected, makes ArrayList.get throw.
        singingExerciseActivity.onNoteSelected(this.popup, (Note) this.presets.get(this.presetSpinner.getSelectedItemPosition()), true);
    }
}
