/*
 * Routes a row or bar tap to the object that created the listener, using a position fixed at
 * creation. The target must be the type its kind expects, or the cast in onClick throws
 * ClassCastException.
 */
package com.zallatix.backtrackit.fretzealot;

import android.view.View;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;
import com.zallatix.backtrackit.visualnote.VisualNoteDeviceAdapter;

// Shared click listener; kind selects which owner handles the click.
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    public ItemClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    public final void onClick(View view) {
        int clickKind = this.kind;
        int index = this.position;
        Object owner = this.target;
        // Kinds 0 and 1 forward to the device adapters' static handlers. Every other kind treats
        // the target as a SingingExerciseActivity.
        switch (clickKind) {
            case 0:
                DeviceAdapter.handleItemClick((DeviceAdapter) owner, index, view);
                return;
            case 1:
                VisualNoteDeviceAdapter.handleItemClick((VisualNoteDeviceAdapter) owner, index, view);
                return;
            default:
                SingingExerciseActivity singingExerciseActivity = (SingingExerciseActivity) owner;
                // Acts only on the first tap while the exercise runs: it sets isStopped, fills the
                // tapped bar to its maximum and loads the note at that same index.
                if (!singingExerciseActivity.isStopped) {
                    singingExerciseActivity.isStopped = true;
                    TextRoundCornerProgressBar textRoundCornerProgressBar = singingExerciseActivity.noteBars[index];
                    textRoundCornerProgressBar.setProgress(textRoundCornerProgressBar.getMax());
                    singingExerciseActivity.exerciseController.loadNote(singingExerciseActivity.exerciseNotes[index], index);
                    return;
                }
                return;
        }
    }
}
