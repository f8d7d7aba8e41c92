/*
 * Builds an AlertDialog with a key field and a number-only tempo field, both filled from the song,
 * and passes their raw text to save when OK is tapped. save cleans the text, writes both values
 * onto the song, stores the song through the song DAO when a database helper exists, and then
 * calls the shift dialog's saveSelection.
 */
package editing;

import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.objects.SongFile;

import java.sql.SQLException;

import shift.BaseShiftDialog;

/**
 * Lets the user type a song's key and tempo. Saving stores them on the song and in the database,
 * then tells the shift popup, which rebuilds its labels for the new key or tempo.
 */
public final class EditSongDialog {
    public final PlayerActivity activity;
    public final BaseShiftDialog shiftDialog;

    public EditSongDialog(PlayerActivity activity, BaseShiftDialog shiftDialog) {
        this.activity = activity;
        this.shiftDialog = shiftDialog;
    }

    public final void show(SongFile song) {
        if (song == null) {
            return;
        }
        // Turns 16 dp into pixels, so a density of 2.0 gives 32 px at the sides, 16 px on top and
        // none at the bottom.
        int padding = (int) (16 * this.activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding / 2, padding, 0);
        EditText keyInput = new EditText(this.activity);
        keyInput.setHint(R.string.f_edit_song_key_hint);
        keyInput.setSingleLine(true);
        if (song.key != null) {
            keyInput.setText(song.key);
        }
        EditText bpmInput = new EditText(this.activity);
        bpmInput.setHint(R.string.f_edit_song_bpm_hint);
        bpmInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A tempo of 0 or less counts as unknown, so the field stays blank and its hint shows.
        if (song.bpm > 0) {
            bpmInput.setText(String.valueOf(song.bpm));
        }
        layout.addView(keyInput);
        layout.addView(bpmInput);
        // The fields are read only when OK is tapped. Cancel has a null listener, so it only
        // closes the dialog.
        new AlertDialog.Builder(this.activity)
                .setTitle(R.string.f_edit_song_title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        save(song, keyInput.getText().toString(), bpmInput.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Stores the typed key (blank clears it) and tempo (blank or not a number clears it). */
    public final void save(SongFile song, String key, String bpm) {
        // "  Am " becomes "Am", while blank or null text becomes a null key.
        String trimmedKey = key == null ? "" : key.trim();
        song.key = trimmedKey.isEmpty() ? null : trimmedKey;
        int tempo = 0;
        try {
            tempo = Integer.parseInt(bpm == null ? "" : bpm.trim());
        } catch (NumberFormatException e) {
            tempo = 0;
        }
        // "120" gives 120, "" or "abc" gives 0 through the NumberFormatException, and "-5" parses
        // but is raised to 0 here.
        song.bpm = Math.max(tempo, 0);
        try {
            // With no database helper the values stay only on the song object. A SQLException is
            // logged and not rethrown, so the shift dialog is still told.
            if (BacktrackitApp.databaseHelper != null) {
                BacktrackitApp.databaseHelper.getSongFileDao().createOrUpdate(song);
            }
        } catch (SQLException e) {
            Log.e("EditSongDialog", "Failed to save the song's key and tempo", e);
        }
        if (this.shiftDialog != null) {
            this.shiftDialog.saveSelection();
        }
    }
}
