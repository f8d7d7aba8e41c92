/*
 * Reads the two starting indexes from the launching intent, keeps them in keyIndex and scaleIndex,
 * and draws the chord they name across sixteen fret columns. The spinners get their selections
 * before their listeners are attached, and onCreate draws the first chord itself at the end.
 * Whatever the two fields hold when finish runs is sent back as the result, so the calling screen
 * gets the last picks whether the user leaves by the up arrow or by back.
 */
package com.zallatix.backtrackit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import analytics.Analytics;
import analytics.MessageHelper;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.chordprogression.guitar.GuitarFretboardView;
import com.zallatix.backtrackit.objects.Chord;

import app.ui.GuitarChordsSpinnerListener;

/**
 * Guitar chords on the whole fretboard: opened from GuitarChordsActivity with "keyindex" and
 * "chordindex", it marks the picked chord's notes over every fret and hands the picks back.
 */
public class GuitarChordsFretboardActivity extends AppCompatActivity {
    /**
     * Key spinner position, read as an index into Analytics.KEY_NAMES when drawing.
     */
    public int keyIndex;
    /** The picked chord type, an index into MessageHelper.CHORD_NAMES. */
    public int scaleIndex;
    public GuitarFretboardView fretboardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guitar_chords_fretboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Guitar Chords");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Both indexes default to 0 when the extra is absent.
        keyIndex = getIntent().getIntExtra("keyindex", 0);
        scaleIndex = getIntent().getIntExtra("chordindex", 0);
        fretboardView = findViewById(R.id.chord_fretboard);
        fretboardView.startFret = 0;
        // Frets 0 through 15, sixteen columns.
        fretboardView.endFret = 15;

        Spinner keySpinner = findViewById(R.id.chord_key_spinner);
        Spinner chordSpinner = findViewById(R.id.chord_type_spinner);
        keySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Analytics.getKeyNames(BacktrackitApp.noteNamingConvention)));
        chordSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, MessageHelper.CHORD_NAMES));
        // The selections are set before the listeners below are attached.
        keySpinner.setSelection(keyIndex);
        chordSpinner.setSelection(scaleIndex);
        keySpinner.setOnItemSelectedListener(new GuitarChordsSpinnerListener(this, 1));
        chordSpinner.setOnItemSelectedListener(new GuitarChordsSpinnerListener(this, 0));
        showScaleOnFretboard(Analytics.KEY_NAMES[keyIndex], MessageHelper.CHORD_NAMES[scaleIndex]);
    }

    /** Marks the notes of the chord of this root and type on the fretboard. */
    public void showScaleOnFretboard(String key, String type) {
        // "maj" becomes "", "min" becomes "m", and other types pass through unchanged, so each
        // spinner name becomes the suffix Chord is built with.
        String written = "maj".equals(type) ? "" : "min".equals(type) ? "m" : type;
        Chord chord = new Chord(key, written, -1.0);
        // Runs before the chord is handed to the view.
        chord.setChordNotes();
        fretboardView.showChord(chord);
    }

    @Override
    public void finish() {
        // The chords screen takes the last picks back.
        setResult(RESULT_OK, new Intent().putExtra("keyindex", keyIndex).putExtra("chordindex", scaleIndex));
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
