/*
 * Draws equally spaced string and fret lines, then a dot with a note name wherever a string's note
 * is among the marked notes. markedNotes decides what is marked: a set chord wins over the scale,
 * and with neither only the grid is drawn. Each setter changes a field and calls invalidate, and
 * onDraw recomputes everything on each pass from the fields, the tuning and
 * BacktrackitApp.leftHanded. Notes are compared as indexes 0 to 11 into Analytics.NOTE_NAMES, so
 * octaves play no part.
 */
package com.zallatix.backtrackit.activities.chordprogression.guitar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import analytics.Analytics;
import analytics.MessageHelper;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.Chord;

import java.util.ArrayList;
import java.util.List;

import tuning.Tuning;

/**
 * A guitar neck from startFret to endFret, strings as the tuning sets them (the first, highest
 * string at the top; mirrored for left-handed players). With scaleVisible it marks the notes of
 * the scale scaleName in the key Analytics.NOTE_NAMES[keyIndex], the root in red. showChord
 * marks a chord's notes instead (when sync is on, the chord follows the playing track).
 */
public class GuitarFretboardView extends View {
    public Tuning tuning = Tuning.STANDARD;
    public int keyIndex;
    public String scaleName = MessageHelper.SCALE_NAMES[0];
    /**
     * Both ends of the fret range are drawn; a range of one fret or less still draws one column.
     */
    public int startFret = 0;
    public int endFret = 12;
    /**
     * Takes effect only while no chord is set.
     */
    public boolean scaleVisible;
    public boolean isSync;
    /** The chord shown, or null for the scale. */
    public Chord chord;

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuitarFretboardView(Context context) {
        super(context);
        init();
    }

    public GuitarFretboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuitarFretboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTuning(Tuning tuning) {
        // A null argument falls back to standard tuning.
        this.tuning = tuning == null ? Tuning.STANDARD : tuning;
        invalidate();
    }

    public void setIsSync(boolean sync) {
        this.isSync = sync;
        // Turning sync off drops the chord, so the scale comes back if it is visible.
        if (!sync) {
            chord = null;
        }
        invalidate();
    }

    /** Marks the chord's notes (null goes back to the scale). */
    public void showChord(Chord chord) {
        this.chord = chord;
        invalidate();
    }

    /**
     * Clears the chord so that the scale, if visible, is drawn again; redraw does the same.
     */
    public void refresh() {
        chord = null;
        invalidate();
    }

    public void redraw() {
        refresh();
    }

    /** The note indexes (into Analytics.NOTE_NAMES) marked, the root first; empty when none. */
    public List<Integer> markedNotes() {
        ArrayList<Integer> marked = new ArrayList<>();
        // A chord root whose name is not found gives -1, and then nothing is marked.
        if (chord != null && chord.root != null) {
            int root = Analytics.getNoteIndex(chord.root);
            if (root >= 0) {
                marked.add(root);
                for (int interval : Chord.intervals(chord.scale)) {
                    // The 0 interval is the root, which is already first in the list; skipping it
                    // keeps the root from being added twice.
                    if (interval != 0) {
                        marked.add((root + interval) % 12);
                    }
                }
            }
        } else if (scaleVisible) {
            // Wraps any keyIndex into 0..11, negatives too: -1 gives ((-1 % 12) + 12) % 12 = 11.
            int root = ((keyIndex % 12) + 12) % 12;
            marked.add(root);
            // Scale intervals are added without skipping 0, so a 0 adds the root a second time;
            // indexOf still finds its first place, position 0.
            for (int interval : MessageHelper.getIntervals(scaleName)) {
                marked.add((root + interval) % 12);
            }
        }
        return marked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<String> strings = tuning.stringNotes;
        int stringCount = strings.size();
        // Counts columns, not fret lines: frets 0 to 12 give 13 columns.
        int frets = Math.max(1, endFret - startFret + 1);
        float width = getWidth();
        float height = getHeight();
        // Nothing is drawn before layout or when the tuning has no strings, which also keeps the
        // divisions below off zero.
        if (width <= 0 || height <= 0 || stringCount == 0) {
            return;
        }
        boolean leftHanded = BacktrackitApp.leftHanded;
        float fretWidth = width / frets;
        float stringGap = height / stringCount;
        for (int s = 0; s < stringCount; s++) {
            // Each string sits in the middle of its own band: six strings over 300 px lie at 25,
            // 75 and so on up to 275.
            float y = stringGap * (s + 0.5f);
            canvas.drawLine(0, y, width, y, linePaint);
        }
        // frets + 1 lines bound the frets columns.
        for (int f = 0; f <= frets; f++) {
            float x = f * fretWidth;
            canvas.drawLine(x, stringGap * 0.5f, x, height - stringGap * 0.5f, linePaint);
        }
        List<Integer> marked = markedNotes();
        if (marked.isEmpty()) {
            return;
        }
        // Taking 35% of the smaller cell side keeps each dot inside its cell; the text size equals
        // the radius.
        float radius = Math.min(fretWidth, stringGap) * 0.35f;
        textPaint.setTextSize(radius);
        for (int s = 0; s < stringCount; s++) {
            // A string whose note name is not found gets no dots.
            int open = Analytics.getNoteIndex(strings.get(s));
            if (open < 0) {
                continue;
            }
            float y = stringGap * (s + 0.5f);
            for (int f = 0; f < frets; f++) {
                // Column f is fret startFret + f: open note index 7 at fret 5 gives (7 + 5) % 12 =
                // 0.
                int note = (open + startFret + f) % 12;
                // The note's place in marked picks the colour, and place 0 is the root.
                int position = marked.indexOf(note);
                if (position < 0) {
                    continue;
                }
                // Left-handed mode mirrors only the columns, so fret startFret moves to the right
                // edge while the strings keep their order.
                int column = leftHanded ? frets - 1 - f : f;
                float x = fretWidth * (column + 0.5f);
                dotPaint.setColor(position == 0 ? 0xFFCC0000 : 0xFF2E7D32);
                canvas.drawCircle(x, y, radius, dotPaint);
                String name = Analytics.translateNote(Analytics.NOTE_NAMES[note], BacktrackitApp.noteNamingConvention);
                // ascent is negative, so subtracting half of descent + ascent moves the baseline
                // down and centres the text on the dot.
                canvas.drawText(name, x, y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
            }
        }
    }
}
