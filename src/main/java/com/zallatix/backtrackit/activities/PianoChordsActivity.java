/*
 * Both spinners share this activity as their listener, and every selection redraws from the two
 * current spinner positions, so it makes no difference which spinner fired. showChord turns a root
 * position and a quality index into semitone offsets from the keyboard's first C. It stores them
 * in KeyboardView.marked and asks for a redraw, while noteOf spells each offset out for the text.
 * KeyboardView draws only from marked, so a caller marks keys by replacing that set and
 * invalidating.
 */
package com.zallatix.backtrackit.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;
import analytics.MessageHelper;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Chord;

import java.util.HashSet;
import java.util.Set;

/**
 * Piano chords screen: pick a root note and a chord quality, and the chord's notes are marked on a
 * two-octave keyboard and spelled out under it.
 */
public class PianoChordsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public Spinner rootSpinner;
    public Spinner qualitySpinner;
    public KeyboardView keyboardView;
    public TextView notesText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piano_chords);
        setTitle(R.string.piano_chords_title);
        rootSpinner = findViewById(R.id.piano_root_spinner);
        qualitySpinner = findViewById(R.id.piano_quality_spinner);
        keyboardView = findViewById(R.id.piano_keyboard);
        notesText = findViewById(R.id.piano_notes_text);

        // The roots from C, as the keyboard starts.
        String[] roots = new String[12];
        // Root spinner position k is the note k semitones above C, which is exactly what showChord
        // expects as rootIndex.
        for (int key = 0; key < 12; key++) {
            roots[key] = noteOf(key);
        }
        rootSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, roots));
        qualitySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.piano_chord_qualities)));
        rootSpinner.setOnItemSelectedListener(this);
        qualitySpinner.setOnItemSelectedListener(this);
        // Draws root C with the first quality before any selection callback.
        showChord(0, 0);
    }

    /** The name of a key, counted in semitones from the keyboard's first C. */
    public static String noteOf(int key) {
        // The shift of 3 makes offset 0 read NOTE_NAMES[3], the keyboard's first C, and the modulo
        // wraps the second octave, so key 14 reads index 5, the same name as key 2.
        return Analytics.NOTE_NAMES[(key + 3) % 12];
    }

    /** Marks the notes of the chord built on root (0 = C) with the quality at the given index. */
    public final void showChord(int rootIndex, int qualityIndex) {
        // The same qualityIndex also picks the label from R.array.piano_chord_qualities below, so
        // the two arrays are read in parallel.
        int[] intervals = Chord.intervals(MessageHelper.qualities[qualityIndex]);
        // A set, so a repeated key is marked once, though its name is still written each time.
        Set<Integer> keys = new HashSet<>();
        StringBuilder names = new StringBuilder();
        for (int interval : intervals) {
            // Keys are not wrapped: root 11 plus an interval of 7 gives key 18, in the second
            // octave; only keys 0 to 23 have a drawn key.
            int key = rootIndex + interval;
            keys.add(key);
            // The separator goes only between names, giving "n1 - n2 - n3".
            if (names.length() > 0) {
                names.append(" - ");
            }
            names.append(noteOf(key));
        }
        // Replaces the whole set; invalidate then schedules onDraw to read it.
        keyboardView.marked = keys;
        keyboardView.invalidate();
        notesText.setText(getString(R.string.piano_chord_notes, noteOf(rootIndex),
                getResources().getStringArray(R.array.piano_chord_qualities)[qualityIndex], names));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads both spinners rather than using position, since either spinner may have fired.
        showChord(rootSpinner.getSelectedItemPosition(), qualitySpinner.getSelectedItemPosition());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** Two octaves of piano keys from C; keys in {@code marked} (semitones from the first C) are coloured. */
    public static final class KeyboardView extends View {
        /**
         * One octave from C; true at offsets 1, 3, 6, 8 and 10, the black keys.
         */
        private static final boolean[] BLACK = {false, true, false, true, false, false, true, false, true, false, true, false};
        public Set<Integer> marked = new HashSet<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int markedWhite;
        private final int markedBlack;

        public KeyboardView(Context context) {
            this(context, null);
        }

        public KeyboardView(Context context, AttributeSet attrs) {
            super(context, attrs);
            markedWhite = context.getColor(R.color.piano_key_marked);
            markedBlack = context.getColor(R.color.piano_black_key_marked);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Two octaves hold 14 white keys, so each white key takes a fourteenth of the width.
            int whiteCount = 14;
            float whiteWidth = getWidth() / (float) whiteCount;
            float height = getHeight();
            int white = 0;
            // White keys first, then the black keys over them.
            for (int key = 0; key < 24; key++) {
                if (BLACK[key % 12]) {
                    continue;
                }
                paint.setStyle(Paint.Style.FILL);
                // Each white key is filled in white or the marked colour, then outlined in black
                // with the same rectangle.
                paint.setColor(marked.contains(key) ? markedWhite : Color.WHITE);
                canvas.drawRect(white * whiteWidth, 0, (white + 1) * whiteWidth, height, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                canvas.drawRect(white * whiteWidth, 0, (white + 1) * whiteWidth, height, paint);
                // white counts the white keys drawn so far, which is the column of the next white
                // key.
                white++;
            }
            // Black keys are drawn second so they cover the tops of the white keys.
            white = 0;
            paint.setStyle(Paint.Style.FILL);
            for (int key = 0; key < 24; key++) {
                if (!BLACK[key % 12]) {
                    // Counting white keys here puts each black key on the boundary after the white
                    // keys before it: key 1 comes after one white key, so its centre is at 1 *
                    // whiteWidth, the line between the first two white keys.
                    white++;
                    continue;
                }
                float center = white * whiteWidth;
                paint.setColor(marked.contains(key) ? markedBlack : Color.BLACK);
                // Each black key is 0.6 of a white key wide and covers the top 60% of the height.
                canvas.drawRect(center - whiteWidth * 0.3f, 0, center + whiteWidth * 0.3f, height * 0.6f, paint);
            }
        }
    }
}
