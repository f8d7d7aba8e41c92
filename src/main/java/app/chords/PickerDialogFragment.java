/*
 * Builds the dialog as an AlertDialog whose view is a ComposeView. The view's content is a
 * PickerBody made from the note names for the current naming convention and the chord labels.
 * PickerContent reads firstIndex and secondIndex from this fragment when the picker is drawn.
 */
package app.chords;

import app.chords.ChordTables;
import analytics.Analytics;
import app.ui.ActionFunction;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

import com.zallatix.BacktrackitApp;

import x0.h0_2;

public final class PickerDialogFragment extends DialogFragment {
    public int firstIndex;
    public int secondIndex;
    public ActionFunction listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The note names follow BacktrackitApp.noteNamingConvention as it stands when the dialog
        // is created.
        String[] ss = Analytics.getNoteNames(BacktrackitApp.noteNamingConvention);

        String[] ss1 = ChordTables.labels;

        Context context = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        Context composeContext = requireContext();
        ComposeView view = new ComposeView(composeContext, null, 6);
        h0_2 strategy = h0_2.A;
        view.setViewCompositionStrategy(strategy);

        PickerBody body = new PickerBody(this, ss, ss1);
        view.setContent(new X.b_2(-467452092, body, true));

        builder.setView(view);

        AlertDialog dialog = builder.create();
        return dialog;
    }
}
