/*
 * Two spinner positions, keyIndex and chordIndex, are the screen's whole state. Each Selection
 * listener writes one of them and calls loadChords, which rebuilds a Chord from both indexes,
 * writes its notes into notesText and hands the chord to fretboardView. A result coming back under
 * requestCode overwrites both indexes and moves the spinners to match. The views must be found in
 * onCreate before loadChords first runs, because loadChords writes to notesText and fretboardView.
 */
package com.zallatix.backtrackit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import analytics.Analytics;
import analytics.DispatchTask;
import analytics.MessageHelper;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.chordprogression.guitar.GuitarFretboardView;
import com.zallatix.backtrackit.objects.Chord;

import app.ui.ActionClickListener;

/**
 * Guitar chords: pick a key and a chord type, and the chord's notes are listed and marked on a
 * guitar neck. The button opens the whole fretboard (GuitarChordsFretboardActivity) on the same
 * chord.
 */
public class GuitarChordsActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    /** The request the fretboard screen is opened with. */
    public static final int requestCode = 475;

    /**
     * Position in the key spinner, also read directly by loadChords as an index into
     * Analytics.NOTE_NAMES; starts at 0.
     */
    public int keyIndex;
    /**
     * Position in the chord type spinner and index into MessageHelper.CHORD_NAMES; starts at 0.
     */
    public int chordIndex;
    public Spinner keySpinner;
    public Spinner chordSpinner;
    public TextView notesText;
    public GuitarFretboardView fretboardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guitar_chords);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Guitar Chords");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        keySpinner = findViewById(R.id.chord_key_spinner);
        chordSpinner = findViewById(R.id.chord_type_spinner);
        notesText = findViewById(R.id.chord_notes_text);
        fretboardView = findViewById(R.id.chord_fretboard);
        // Six fret columns, frets 0 through 5.
        fretboardView.startFret = 0;
        fretboardView.endFret = 5;

        keySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Analytics.getKeyNames(BacktrackitApp.noteNamingConvention)));
        chordSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, MessageHelper.CHORD_NAMES));
        keySpinner.setOnItemSelectedListener(new Selection(this, 0));
        chordSpinner.setOnItemSelectedListener(new Selection(this, 1));
        findViewById(R.id.chord_fretboard_button).setOnClickListener(new ActionClickListener(1, this));
        // Draws the chord for the starting indexes (0, 0) without waiting for a spinner callback.
        loadChords();
        Analytics.logEvent(this, "Open Guitar Chords");
    }

    /** Shows the chord of the picked key and type. */
    public void loadChords() {
        String root = Analytics.NOTE_NAMES[keyIndex];
        String type = MessageHelper.CHORD_NAMES[chordIndex];
        // Maps the spinner's type names onto the suffix Chord is built with: "maj" becomes "",
        // "min" becomes "m", and any other type such as "7" passes through unchanged.
        String written = "maj".equals(type) ? "" : "min".equals(type) ? "m" : type;
        Chord chord = new Chord(root, written, -1.0);
        // chordNotesNames is read just below, so this call has to come first.
        chord.setChordNotes();
        // Text takes the form "<display name>: note note note", with each note rewritten in the
        // user's naming convention.
        StringBuilder notes = new StringBuilder(chord.getDisplayName(BacktrackitApp.noteNamingConvention)).append(":");
        for (String note : chord.chordNotesNames) {
            notes.append(' ').append(Analytics.translateNote(note, BacktrackitApp.noteNamingConvention));
        }
        notesText.setText(notes);
        fretboardView.showChord(chord);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fretboard screen hands back its last key and chord picks.
        if (requestCode == GuitarChordsActivity.requestCode && resultCode == RESULT_OK && data != null) {
            // A missing extra leaves the current index in place.
            keyIndex = data.getIntExtra("keyindex", keyIndex);
            chordIndex = data.getIntExtra("chordindex", chordIndex);
            // Keeps the spinners in step with the indexes that came back.
            keySpinner.setSelection(keyIndex);
            chordSpinner.setSelection(chordIndex);
            runOnUiThread(new DispatchTask(3, this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and just closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Key (kind 0) or chord type (kind 1) picked. */
    public static final class Selection implements AdapterView.OnItemSelectedListener {
        public final GuitarChordsActivity activity;
        public final int kind;

        public Selection(GuitarChordsActivity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Kind 0 writes the key index, and any other kind writes the chord index; the view is
            // then rebuilt from both indexes.
            if (kind == 0) {
                activity.keyIndex = position;
            } else {
                activity.chordIndex = position;
            }
            activity.loadChords();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
