package com.zallatix.backtrackit.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Piano chords screen: pick a root note and a chord quality, and the chord's notes are marked on a
 * two-octave keyboard and spelled out under it.
 */
public class PianoChordsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public static final String[] NOTES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    public static final String[] QUALITIES = {"Major", "Minor", "7", "Maj7", "m7", "Dim", "Aug", "Sus2", "Sus4"};
    public static final int[][] INTERVALS = {
            {0, 4, 7}, {0, 3, 7}, {0, 4, 7, 10}, {0, 4, 7, 11}, {0, 3, 7, 10},
            {0, 3, 6}, {0, 4, 8}, {0, 2, 7}, {0, 5, 7}};

    public Spinner rootSpinner;
    public Spinner qualitySpinner;
    public KeyboardView keyboardView;
    public TextView notesText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Piano Chords");
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFF121212);

        LinearLayout pickers = new LinearLayout(this);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        rootSpinner = new Spinner(this);
        rootSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, NOTES));
        qualitySpinner = new Spinner(this);
        qualitySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, QUALITIES));
        pickers.addView(rootSpinner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(qualitySpinner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(pickers);

        keyboardView = new KeyboardView(this);
        LinearLayout.LayoutParams keyboardParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (160 * density));
        keyboardParams.topMargin = padding;
        root.addView(keyboardView, keyboardParams);

        notesText = new TextView(this);
        notesText.setTextColor(Color.WHITE);
        notesText.setTextSize(22);
        notesText.setPadding(0, padding, 0, 0);
        root.addView(notesText);
        setContentView(root);

        rootSpinner.setOnItemSelectedListener(this);
        qualitySpinner.setOnItemSelectedListener(this);
        showChord(0, 0);
    }

    /** Marks the notes of the chord built on root (0 = C) with the quality at the given index. */
    public final void showChord(int rootIndex, int qualityIndex) {
        int[] intervals = INTERVALS[qualityIndex];
        Set<Integer> keys = new HashSet<>();
        StringBuilder names = new StringBuilder();
        for (int interval : intervals) {
            int key = rootIndex + interval;
            keys.add(key);
            if (names.length() > 0) {
                names.append(" - ");
            }
            names.append(NOTES[key % 12]);
        }
        keyboardView.marked = keys;
        keyboardView.invalidate();
        notesText.setText(NOTES[rootIndex] + " " + QUALITIES[qualityIndex] + ":  " + names);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        showChord(rootSpinner.getSelectedItemPosition(), qualitySpinner.getSelectedItemPosition());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** Two octaves of piano keys from C; keys in {@code marked} (semitones from the first C) are coloured. */
    public static final class KeyboardView extends View {
        private static final boolean[] BLACK = {false, true, false, true, false, false, true, false, true, false, true, false};
        public Set<Integer> marked = new HashSet<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public KeyboardView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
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
                paint.setColor(marked.contains(key) ? 0xFFFFB300 : Color.WHITE);
                canvas.drawRect(white * whiteWidth, 0, (white + 1) * whiteWidth, height, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                canvas.drawRect(white * whiteWidth, 0, (white + 1) * whiteWidth, height, paint);
                white++;
            }
            white = 0;
            paint.setStyle(Paint.Style.FILL);
            for (int key = 0; key < 24; key++) {
                if (!BLACK[key % 12]) {
                    white++;
                    continue;
                }
                float center = white * whiteWidth;
                paint.setColor(marked.contains(key) ? 0xFFFF8F00 : Color.BLACK);
                canvas.drawRect(center - whiteWidth * 0.3f, 0, center + whiteWidth * 0.3f, height * 0.6f, paint);
            }
        }
    }
}
