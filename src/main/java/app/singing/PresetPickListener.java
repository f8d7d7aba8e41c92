/*
 * Handles a button in the preset popup. With dismissOnly set it only closes the popup. Otherwise
 * it passes the note at the spinner's selected position to onNoteSelected with the flag false,
 * leaving the popup to onNoteSelected.
 */
package app.singing;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

import java.util.ArrayList;

public final class PresetPickListener implements View.OnClickListener {
    public final SingingExerciseActivity activity;
    public final boolean dismissOnly;
    public final PopupWindow popup;
    public final ArrayList presets;
    public final AppCompatSpinner presetSpinner;

    public PresetPickListener(SingingExerciseActivity activity, boolean dismissOnly, PopupWindow popup, ArrayList presets, AppCompatSpinner presetSpinner) {
        this.activity = activity;
        this.dismissOnly = dismissOnly;
        this.popup = popup;
        this.presets = presets;
        this.presetSpinner = presetSpinner;
    }

    @Override
    public final void onClick(View v) {
        int i = SingingExerciseActivity.START_INDEX;
        SingingExerciseActivity singingExerciseActivity = this.activity;
        singingExerciseActivity.getClass();
        PopupWindow popupWindow = this.popup;
        // Closing the popup here reaches onNoteSelected only if a dismiss listener such as
        // PresetDismissListener is set on the popup.
        if (this.dismissOnly) {
            popupWindow.dismiss();
        } else {
            ArrayList arrayList = this.presets;
            AppCompatSpinner appCompatSpinner = this.presetSpinner;
            // The flag false here, against true in PresetDismissListener, tells onNoteSelected
            // which path chose the note. The selected position must be a valid index in presets.
            singingExerciseActivity.onNoteSelected(popupWindow, (Note) arrayList.get(appCompatSpinner.getSelectedItemPosition()), false);
        }
    }
}
