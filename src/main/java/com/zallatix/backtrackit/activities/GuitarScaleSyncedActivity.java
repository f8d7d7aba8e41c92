/*
 * Draws a guitar fretboard and lights the tones of the chord at a given index, both on screen and
 * on a connected FretZealot or VisualNote device. onCreate loads drawables and sizes, picks the
 * fret range from whichever device manager reports a connection, and builds the fret and key
 * spinners. applyChord rebuilds one column per fret with one cell per string, filling noteViews
 * and noteCommands in parallel, then calls scrollToChord. scrollToChord recolors those views and
 * commands from the chord at an index and sends the whole command list to the connected device, so
 * it has nothing to color until applyChord has run.
 */
package com.zallatix.backtrackit.activities;

import helpers.PreferenceWriter;

import analytics.Analytics;
import analytics.DispatchTask;
import analytics.MessageHelper;

import tuning.Tuning;
import app.ui.PianoSyncedActivity;
import app.ui.SpinnerSelectionListener;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.fretzealot.FretZealotManager;
import com.zallatix.backtrackit.fretzealot.FretZealotNoteCommand;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.ui.CustomSpinner;
import com.zallatix.backtrackit.visualnote.VisualNoteManager;

import java.util.ArrayList;
import java.util.List;

import app.ui3.Browser;

public class GuitarScaleSyncedActivity extends PianoSyncedActivity {
    /**
     * startFret and endFret are the inclusive range of frets drawn; maxFret is the highest fret
     * that still gets a device command.
     */
    public int startFret = 0;
    public int endFret = 12;
    public int maxFret = 24;
    public int keyIndex;
    public int scaleIndex;
    public CustomSpinner startFretSpinner;
    public CustomSpinner endFretSpinner;

    public CustomSpinner keySpinner2;
    public float noteSize, noteTextSize;
    public float rowHeight;

    public String[] chromaticNames;
    public String[] localizedNoteNames;

    /**
     * The first noteViews.size() commands line up one to one with noteViews, fret-major then
     * string: with startFret 2 and six strings, index 8 is (3 − 2) × 6 + 2, fret 3 string 2.
     */
    public final ArrayList<TextView> noteViews = new ArrayList<>();
    public final ArrayList<FretZealotNoteCommand> noteCommands = new ArrayList<>();
    public boolean addRowsAtTop = false;
    public Drawable disabledBackground;

    public Drawable redBackground;
    public Drawable defaultBackground;
    public Drawable darkRedBackground;
    public Drawable disabledDarkRedBackground;
    public int normalTextColor;
    public Tuning selectedKey = Tuning.DEFAULT;
    public final ArrayList<Tuning> keyList = new ArrayList<>();

    /**
     * Runs the delayed task posted in onCreate; onDestroy clears its queue.
     */
    public final Handler handler = new Handler();

    @Override
    public final void scrollToChord(int index) {
        // Nothing is highlighted until the sync switch is on
        if (! switchChecked)
            return;
        // An index outside the chord list, including any index when the list is empty, leaves
        // every color as it was.
        if (index >= 0 && index < chords.size()) {
            Chord chord = (Chord) chords.get(index);
            ArrayList<String> chordNotes = chord.chordNotesNames;

            for (int i = 0; i < noteViews.size(); ++i) {
                TextView tv = noteViews.get(i);
                FretZealotNoteCommand command = null;
                // A view with no matching command is still recolored; only its device update is
                // skipped.
                if (i < noteCommands.size()) {
                    command = noteCommands.get(i);
                }

                try {
                    // The tag is the note name applyChord computed for this cell, which is what
                    // gets matched against the chord's note names.
                    String noteText = (String) tv.getTag();
                    if (!chordNotes.contains(noteText)) {
                        tv.setTextColor(normalTextColor);
                        // Outside the chord, the key's root note (localizedNoteNames[rootIndex])
                        // keeps a dimmed dark-red mark so the key stays visible; every other note
                        // goes grey.
                        if (localizedNoteNames[rootIndex].equals(noteText)) {
                            tv.setBackground(disabledDarkRedBackground);
                            if (command != null)
                                command.setDarkRedColor();
                        } else {
                            tv.setBackground(disabledBackground);
                            if (command != null)
                                command.setTransparentGrayColor();
                        }
                    } else {
                        tv.setTextColor(Color.WHITE);

                        // The chord root is tested before the key root, so a note that is both
                        // shows red, not dark red; remaining chord tones get the default
                        // background and blue.
                        if (noteText.equals(chord.root)) {
                            tv.setBackground(redBackground);
                            if (command != null)
                                command.setDefaultRedColor();
                        } else if (localizedNoteNames[rootIndex].equals(noteText)) {
                            tv.setBackground(darkRedBackground);
                            if (command != null)
                                command.setDarkRedColor();
                        } else {
                            tv.setBackground(defaultBackground);
                            if (command != null)
                                command.setBlueColor();
                        }
                    }
                    // Invisible cells hold notes that were outside the chord applyChord drew;
                    // their commands are forced to 0,0,0 after the branches above, so the device
                    // lights nothing there.
                    if (tv.getVisibility() == View.INVISIBLE){
                        if (command != null)
                            command.setColor(0,0,0);
                    }
                } catch (Exception e) {

                }
            }

            // FretZealot is checked first, so only it receives the notes if both report a
            // connection; the list sent includes the commands for frets outside the drawn range.
            if (FretZealotManager.getInstance(this).isConnected()) {
                FretZealotManager.getInstance(this).setNotes(noteCommands);
            } else if (VisualNoteManager.getInstance(this).isConnected()) {
                VisualNoteManager.getInstance(this).setNotes(noteCommands);
            }
        }
    }

    @Override
    public final void applyChord(String root, String type) {
        // Both lists restart at index 0 so view and command positions match again; they stay empty
        // if the method returns early below.
        noteViews.clear();
        noteCommands.clear();
        ArrayList<String> chordNotes = new ArrayList<>();
        int[] intervals = MessageHelper.getIntervals(type);

        // Collect the chord's notes from its root and intervals
        for (int i = 0; i < chromaticNames.length; i++) {
            if (chromaticNames[i].equals(root)) {
                chordNotes.add(chromaticNames[i]);
                for (int interval : intervals) {
                    chordNotes.add(chromaticNames[i + interval]);
                }
                break;
            }
        }
        rootView.removeAllViewsInLayout();
        List<String> currentNotes = selectedKey.notes;
        int numberOfTrings = currentNotes.size();
        // With no strings in the tuning, the board stays empty and scrollToChord is not called.
        if (numberOfTrings == 0) {
            return;
        }
        LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // Each fret is a vertical column with weight 1, so all columns share the width equally.
        for (int fret = startFret; fret <= endFret; fret++) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(lParams2);
            for (int string = 0; string < numberOfTrings; string++) {
                View itemView = layoutInflater.inflate(R.layout.item_one_note, null);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) rowHeight, 1);
                itemView.setLayoutParams(lParams);

                TextView tv = itemView.findViewById(R.id.note);
                FretZealotNoteCommand command = new FretZealotNoteCommand(fret, string);
                // Cells shrink as the span grows: 0 to 21 (span 21) gives 75 %, 0 to 14 (span 14)
                // gives 85 %, and 0 to 12 (span 12) keeps full size.
                if (endFret - startFret > 17) {
                    tv.getLayoutParams().width = (int) (noteSize * 0.75);
                    tv.getLayoutParams().height = (int) (noteSize * 0.75);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (noteTextSize * 0.75));
                } else if (endFret - startFret > 12) {
                    tv.getLayoutParams().width = (int) (noteSize * 0.85);
                    tv.getLayoutParams().height = (int) (noteSize * 0.85);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (noteTextSize * 0.85));
                } else {
                    tv.getLayoutParams().width = (int) noteSize;
                    tv.getLayoutParams().height = (int) noteSize;
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, noteTextSize);
                }
                // The outer line is hidden on the first and last string; with a single string,
                // only the first branch applies. The open-string column also drops both lines and
                // the mark.
                if (string == 0) {
                    itemView.findViewById(R.id.verticalLine).setBackgroundColor(Color.TRANSPARENT);
                } else if (string == numberOfTrings - 1) {
                    itemView.findViewById(R.id.verticalLineReverse).setBackgroundColor(Color.TRANSPARENT);
                }
                if (fret == 0) {
                    itemView.findViewById(R.id.verticalLine).setBackgroundColor(Color.TRANSPARENT);
                    itemView.findViewById(R.id.verticalLineReverse).setBackgroundColor(Color.TRANSPARENT);
                    itemView.findViewById(R.id.openStringMark).setVisibility(View.GONE);
                }

                // Note at this fret: the open string's note shifted by the fret number
                String note = currentNotes.get(string);
                // The fretted note is the open-string name moved up by the fret number, wrapping
                // around: open index 4 at fret 10 with 12 names gives (4 + 10) % 12 = 2. If the
                // open name is not in localizedNoteNames, every fret shows the open name.
                int nameIndex = -1;

                for (int i = 0; i < localizedNoteNames.length; i++) {
                    if (localizedNoteNames[i].equals(note)) {
                        nameIndex = i;
                        break;
                    }
                }
                if (nameIndex != -1) {
                    note = localizedNoteNames[(nameIndex + fret) % localizedNoteNames.length];
                }
                // Notes outside the chord are hidden but still tagged and added to the lists, so
                // scrollToChord can show or hide them by position.
                if (chordNotes.contains(note)) {
                    String displayName = Analytics.convertNoteName(note, BacktrackitApp.noteNamingConvention);
                    tv.setText(displayName);
                    // These two Cyrillic display names get 76 % of the current size; getTextSize
                    // returns pixels, and setTextSize(float) takes sp, hence the conversion.
                    if ("Соль".equals(displayName) || "Соль#".equals(displayName)) {
                        tv.setTextSize(MessageHelper.pxToSp(tv.getTextSize() * 0.76f, this));
                    }
                    // Only the chord root gets a background here; the other chord tones keep the
                    // layout's own background until scrollToChord recolors them.
                    if (note.equals(root)) {
                        tv.setBackground(redBackground);
                        command.setDefaultRedColor();
                    } else {
                        command.setBlueColor();
                    }
                    if (fret == 0) {
                        itemView.findViewById(R.id.openString).setBackgroundColor(Color.TRANSPARENT);
                        itemView.findViewById(R.id.openStringMark).setVisibility(View.GONE);
                    }
                } else {
                    tv.setVisibility(View.INVISIBLE);
                    if (fret == 0) {
                        itemView.findViewById(R.id.openString).setBackgroundColor(Color.TRANSPARENT);
                        itemView.findViewById(R.id.openStringMark).setVisibility(View.GONE);
                    }
                }
                tv.setTag(note);
                noteViews.add(tv);
                if (fret <= endFret) {
                    noteCommands.add(command);
                }

                layout.addView(itemView);
            }
            TextView tv = new TextView(this);

            // Fret number label on marked frets only
            if (fret == 1 || fret == 3 || fret == 5 || fret == 7 || fret == 9 ||
                    fret == 12 || fret == 15 || fret == 17 || fret == 19 ||
                    fret == 21 || fret == 24) {
                tv.setText(String.valueOf(fret));
            } else {
                tv.setText("");
            }
            tv.setPadding(0, 10, 0, 0);
            tv.setTextColor(Browser.textColor);
            tv.setGravity(Gravity.CENTER);
            tv.setTypeface(Browser.typeface);
            layout.addView(tv);
            // Inserting each new column at index 0 reverses the order, so the highest fret ends up
            // first.
            if (addRowsAtTop) {
                rootView.addView(layout, 0);
            } else {
                rootView.addView(layout);
            }
        }
        // Default commands for frets before the start fret
        for (int i = 0; i < startFret; ++i) {
            for (int string = 0; string < numberOfTrings; string++) {
                noteCommands.add(new FretZealotNoteCommand(i, string));
            }
        }

        // Default commands for frets after the end fret, up to maxFret
        for (int i = endFret + 1; i <= maxFret; ++i) {
            for (int string = 0; string < numberOfTrings; string++) {
                noteCommands.add(new FretZealotNoteCommand(i, string));
            }
        }

        // Colors the freshly built board for the chord at the current index straight away.
        scrollToChord(currentIndex);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.d("GScaleSyncedActivity", "onCreate");
        disabledBackground = getDrawable(R.drawable.rounded_disabled_textview);
        redBackground = getDrawable(R.drawable.rounded_red_textview);
        normalTextColor = getColor(R.color.textColor);

        // With a VisualNote device connected, key-root marks use orange drawables instead of dark
        // red.
        if (VisualNoteManager.getInstance(this).isConnected()) {
            darkRedBackground = getDrawable(R.drawable.rounded_orange_textview);
            disabledDarkRedBackground = getDrawable(R.drawable.rounded_disable_orange_textview);
        } else {
            darkRedBackground = getDrawable(R.drawable.rounded_dark_red_textview);
            disabledDarkRedBackground = getDrawable(R.drawable.rounded_disable_red_textview);
        }

        if (FretZealotManager.getInstance(this).isConnected() || VisualNoteManager.getInstance(this).isConnected()) {
            defaultBackground = getDrawable(R.drawable.note_blue_rounded_textview);
        } else {
            defaultBackground = getDrawable(R.drawable.rounded_textview);
        }

        noteSize = getResources().getDimension(R.dimen.note_size);
        noteTextSize = getResources().getDimension(R.dimen.note_text_size);
        rowHeight = getResources().getDimension(R.dimen.row_height);

        // FretZealot shows frets 0–14, VisualNote shows 0–21 and starts a session, and with
        // neither connected the board shows 0–12 of 24.
        if (FretZealotManager.getInstance(this).isConnected()) {
            endFret = 14;
            maxFret = 14;
        } else if (VisualNoteManager.getInstance(this).isConnected()) {
            VisualNoteManager.getInstance(this).startSession();
            endFret = 21;
            maxFret = 21;
        } else {
            endFret = 12;
            maxFret = 24;
        }

        chromaticNames = MessageHelper.chromaticNotes;
        localizedNoteNames = Analytics.noteNames;

        // Everything applyChord and scrollToChord read above is set before super.onCreate runs.
        super.onCreate(savedInstanceState);

        // The sync mode dialog is shown only once
        if (((SharedPreferences) Q1_2.n(this).A).getBoolean("syncmodedialog", true)) {
            PreferenceWriter.putBoolean((SharedPreferences) Q1_2.n(this).A, "syncmodedialog", false);
            // The task runs 2000 ms later; onDestroy removes it if the activity is gone by then.
            handler.postDelayed(new DispatchTask(4, this), 2000);
        }

        addRowsAtTop = Q1_2.n(this).o();

        startFretSpinner = findViewById(R.id.spinnerFretStart);
        endFretSpinner = findViewById(R.id.spinnerFretEnd);
        keySpinner2 = findViewById(R.id.spinner_key2);
        selectedKey = Q1_2.n(this).l();

        startFretSpinner.setVisibility(View.VISIBLE);
        endFretSpinner.setVisibility(View.VISIBLE);

        ArrayList<Integer> numbers = new ArrayList<>();
        // The start spinner lists frets 0 to maxFret − 4, so with 24 it offers 0–20.
        for (int i = 0; i < maxFret - 3; i++) {
            numbers.add(i);
        }

        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, numbers);
        startFretSpinner.setAdapter(adapter);
        if (startFretSpinner.getBackground() != null) {
            startFretSpinner.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }

        startFretSpinner.setSelection(0, false);

        numbers = new ArrayList<>();

        // The end spinner lists 3 to maxFret, so a position equals its value minus 3: endFret 12
        // selects position 9.
        for (int i = 3; i <= maxFret; i++) {
            numbers.add(i);
        }

        adapter = new ArrayAdapter<>(this, R.layout.spinner_item, numbers);
        endFretSpinner.setAdapter(adapter);
        if (endFretSpinner.getBackground() != null) {
            endFretSpinner.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        endFretSpinner.setSelection(endFret - 3, false);
        // Listener codes 0, 1 and 2 tell the start, end and key spinners apart; the listeners are
        // attached after the initial selections are made.
        startFretSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        endFretSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        startFretSpinner.setSpinnerEventsListener(this);
        endFretSpinner.setSpinnerEventsListener(this);

        if (keySpinner2 != null) {
            // keyList holds the Tuning at the same position as each display name in the adapter;
            // it is cleared first so the list never holds two copies of a key.
            keyList.clear();
            List<String> notesList = new ArrayList<>();
            for (Tuning key : Tuning.values()) {
                keyList.add(key);
                String displayName = key.getDisplayName(BacktrackitApp.noteNamingConvention);
                notesList.add(displayName);
            }
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, notesList);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            keySpinner2.setAdapter(arrayAdapter);
            if (keySpinner2.getBackground() != null) {
                keySpinner2.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
            int keyIndex = keyList.indexOf(selectedKey);
            // A saved key that is not in the list falls back to the first entry.
            if (keyIndex < 0) {
                keyIndex = 0;
            }
            keySpinner2.setSelection(keyIndex, false);
            keySpinner2.setSpinnerEventsListener(this);
            keySpinner2.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        }
        Analytics.logEvent(this, "Open Guitar Scale Synced");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed task; the VisualNote session is stopped whether or not
        // onCreate started one.
        handler.removeCallbacksAndMessages(null);
        VisualNoteManager.getInstance(this).stopSession();
    }

}
