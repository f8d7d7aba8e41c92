/*
 * Shows the notes of a chosen key and scale, either on a two-octave piano keyboard or on a guitar
 * fretboard; onCreate picks the mode once from the "ispiano" intent extra. Both paths go through
 * collectScaleNotes, which works out the note names, loads a playable note sequence into the
 * SamplePlayer and re-enables the play button; onNoteFinished unlocks that button again after the
 * last note. In guitar mode, the fret range, tuning, key and scale held in fields are copied to
 * the fretboard view. When an external note-display device is connected, buildNoteCommands turns
 * them into per-fret commands for it. Spinner and click listener objects call back into these
 * methods, and the lifecycle methods start and stop device sessions and release the player.
 */
package com.zallatix.backtrackit.activities;

import analytics.Analytics;
import analytics.MessageHelper;

import app.singing.Note;
import app.singing.PlaybackListener;
import app.singing.SamplePlayer;

import app.ui.OverlayPermissionClickListener;
import app.ui.ProgressRunnable;
import app.ui.ScaleClickListener;
import app.ui.ScaleRunnable;
import app.ui.ScaleSpinnerListener;
import app.ui.SpinnerSelectionListener3;

import app.ui3.Browser;

import tuning.Tuning;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.j;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.chordprogression.guitar.GuitarFretboardView;
import com.zallatix.backtrackit.fretzealot.FretZealotManager;
import com.zallatix.backtrackit.fretzealot.FretZealotNoteCommand;
import com.zallatix.backtrackit.ui.CustomSpinner;
import com.zallatix.backtrackit.visualnote.VisualNoteManager;

import java.util.ArrayList;
import java.util.List;

import app.window.WindowUtil;

public class ScaleActivity extends j implements PlaybackListener {
   public static final int DEFAULT_SELECTION = 0;
   public LinearLayout container;
   public CustomSpinner scaleSpinner;
   public CustomSpinner keySpinner;
   public GuitarFretboardView fretboardView;
   public View floatingFretboard;
   public CustomSpinner fretSpinner;
   public CustomSpinner endFretSpinner;
   public CustomSpinner tuningSpinner;
   public ImageView actionButton;
   public ImageView toggleButton;
   public SamplePlayer presenter;
   public AlertDialog permissionDialog;
   /**
    * True while the action button is disabled during playback; both collectScaleNotes and
    * onNoteFinished clear it.
    */
   public boolean buttonLocked;
   /**
    * Sequence built by collectScaleNotes: the root, one note per scale interval, then the root an
    * octave up. Its length decides which finished note unlocks the button.
    */
   public Note[] scaleNotes;
   /**
    * Inclusive fret range that is drawn and sent to devices. It defaults to 0 to 12, and
    * updateEndFretSpinner keeps endFret at least three frets past startFret where the 24-fret cap
    * allows.
    */
   public int startFret;
   public int endFret;
   public Tuning tuning;
   public boolean initialized;
   /**
    * Index into Analytics.NOTE_NAMES of the current key; it is also returned to the caller in the
    * overlay-permission result.
    */
   public int keyIndex;
   public int scaleIndex;
   /**
    * Set from the "ispiano" intent extra in onCreate; chooses between the keyboard and the
    * fretboard display.
    */
   public boolean pianoMode;

   public ScaleActivity() {
      this.keyIndex = 0;
      this.scaleIndex = 0;
      this.pianoMode = false;
      this.buttonLocked = false;
      this.startFret = 0;
      this.endFret = 12;
      this.tuning = Tuning.STANDARD;
      this.initialized = false;
   }

   @Override
   public final void onPlaybackStopped(int index) {
   }

   /**
    * Only the last note of scaleNotes re-enables the action button. For example, with 8 playable
    * notes, index 7 unlocks it while indices 0 to 6 leave it disabled.
    */
   @Override
   public final void onNoteFinished(int index) {
      if (this.scaleNotes != null && index == this.scaleNotes.length - 1) {
         this.buttonLocked = false;
         if (this.actionButton != null) {
            this.actionButton.setEnabled(true);
            this.actionButton.setAlpha(1.0F);
         }

      }
   }

   /**
    * Rebuilds the container as one horizontal row of 24 key views covering two octaves from C,
    * followed by a text line listing the scale notes. Anything already in the container is removed
    * first. Matching is by pitch name, so a scale note is marked in both octaves.
    */
   public final void showPianoScale(String key, String scale) {
      ArrayList<String> notes = this.collectScaleNotes(key, scale);
      this.container.setOrientation(1);
      this.container.removeAllViewsInLayout();
      LayoutInflater inflater = (LayoutInflater)this.getSystemService("layout_inflater");
      // Two octaves of pitch names; a name's position here is the key's position in the row, and
      // names containing "#" get the sharp-key layout.
      String[] pitchNames = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B", "C", "C#", "D", "D#", "E", "F",
              "F#", "G", "G#", "A", "A#", "B"};
      // Both params are MATCH_PARENT with weight 1, so every key and separator in the row gets an
      // equal share of the width.
      LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(-1, -1, 1.0F);
      LinearLayout.LayoutParams lastRowParams = new LinearLayout.LayoutParams(-1, -1, 1.0F);
      LinearLayout row = new LinearLayout(this);
      row.setOrientation(0);
      row.setLayoutParams(firstRowParams);

      View separator;
      for(int keyPosition = 0; keyPosition < 24; ++keyPosition) {
         View note;
         if (!pitchNames[keyPosition].contains("#")) {
            note = inflater.inflate(2131558499, (ViewGroup)null);
         } else {
            note = inflater.inflate(2131558506, (ViewGroup)null);
         }

         note.setLayoutParams(firstRowParams);
         // An edge piece goes before the first key, and another goes after the last key (position
         // 23) further down.
         if (keyPosition == 0) {
            separator = inflater.inflate(2131558500, (ViewGroup)null);
            separator.setLayoutParams(lastRowParams);
            row.addView(separator);
         }

         // Scale members show their marker, and the root's marker gets the red circle. Other keys
         // set the marker INVISIBLE rather than GONE, so it still takes up space and the layout
         // does not shift.
         if (notes.contains(pitchNames[keyPosition])) {
            if (key.equals(pitchNames[keyPosition])) {
               note.findViewById(2131362600).setBackground(this.getDrawable(R.drawable.red_note_circle));
            }

            note.findViewById(2131362600).setVisibility(0);
         } else {
            note.findViewById(2131362600).setVisibility(4);
         }

         row.addView(note);
         // A separator follows every E and every B except the final B at position 23, which gets
         // the trailing edge piece instead; so positions 4, 11 and 16 get one.
         if (pitchNames[keyPosition].equals("E") || pitchNames[keyPosition].equals("B") && keyPosition != 23) {
            separator = inflater.inflate(2131558705, (ViewGroup)null);
            separator.setLayoutParams(firstRowParams);
            row.addView(separator);
         }

         if (keyPosition == 23) {
            separator = inflater.inflate(2131558501, (ViewGroup)null);
            separator.setLayoutParams(lastRowParams);
            row.addView(separator);
         }
      }

      // Joins the localized note names with two spaces between them and none after the last; for
      // example, three notes give "n1  n2  n3".
      String notesText = "";

      for(int noteIndex = 0; noteIndex < notes.size(); ++noteIndex) {
         String note = (String)notes.get(noteIndex);
         notesText = notesText + Analytics.localizedNoteName(note, BacktrackitApp.noteNamingConvention);
         if (noteIndex != notes.size() - 1) {
            notesText = notesText + "  ";
         }
      }

      TextView notesListLabel = new TextView(this);
      notesListLabel.setText(notesText);
      notesListLabel.setTextColor(Browser.textColor);
      notesListLabel.setGravity(17);
      notesListLabel.setTypeface(Browser.noteTypeface);
      notesListLabel.setTextSize(24.0F);
      notesListLabel.setPadding(0, (int)MessageHelper.dpToPx(16.0F, this), 0, 0);
      this.scaleSpinner.setVisibility(0);
      this.keySpinner.setVisibility(0);
      this.actionButton.setVisibility(0);
      this.container.addView(row);
      this.container.addView(notesListLabel);
   }

   /**
    * Builds the overlay-permission dialog only once and reuses it on later calls. It is shown only
    * if not already showing, and any exception from show() is swallowed.
    */
   public final void showPermissionDialog() {
      if (this.permissionDialog == null) {
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         View dialogView = this.getLayoutInflater().inflate(2131558507, (ViewGroup)null);
         builder.setView(dialogView);
         ((TextView)dialogView.findViewById(2131363058)).setText("Permission Needed");
         ((TextView)dialogView.findViewById(2131363057)).setText("The Floating Fretboard feature requires the permission to draw over other Apps. Please enable it in the Settings");
         Button positiveButton = (Button)dialogView.findViewById(2131361987);
         positiveButton.setText("Settings");
         positiveButton.setOnClickListener(new OverlayPermissionClickListener(this,1));
         Button negativeButton = (Button)dialogView.findViewById(2131361975);
         negativeButton.setText(this.getString(2131951708));
         negativeButton.setOnClickListener(new OverlayPermissionClickListener(this,2));
         // The second button is set up but hidden (GONE), so Settings is the only button visible;
         // the dialog can still be dismissed because it is cancelable.
         negativeButton.setVisibility(8);
         this.permissionDialog = builder.create();
         this.permissionDialog.setCancelable(true);
      }

      try {
         if (this.permissionDialog != null && !this.permissionDialog.isShowing()) {
            this.permissionDialog.show();
         }

      } catch (Exception ignored) {
      }
   }

   /**
    * Slides the floating fretboard down by its own height while fading it out. A height of 0 means
    * the view has not been measured yet, so the work is handed to a posted ScaleRunnable (mode 1)
    * instead of animating over a zero distance.
    */
   public final void hideFloatingFretboard() {
      if (this.floatingFretboard != null) {
         if (this.floatingFretboard.getHeight() == 0) {
            this.floatingFretboard.post(new ScaleRunnable(this,1));
         } else {
            float slideDistance = (float)this.floatingFretboard.getHeight();
            this.floatingFretboard.animate().translationY(slideDistance).alpha(0.0F).withEndAction(new ProgressRunnable(this, slideDistance,0));
         }
      }
   }

   /**
    * Makes the view visible, places it its own height lower at zero alpha, then animates it back
    * to its resting place at full alpha; for example, a 300px view starts 300px down. An
    * unmeasured view is handed to ScaleRunnable mode 2 instead.
    */
   public final void showFloatingFretboard() {
      if (this.floatingFretboard != null) {
         this.floatingFretboard.setVisibility(View.VISIBLE);
         if (this.floatingFretboard.getHeight() == 0) {
            this.floatingFretboard.post(new ScaleRunnable(this,2));
         } else {
            this.floatingFretboard.setTranslationY((float)this.floatingFretboard.getHeight());
            this.floatingFretboard.setAlpha(0.0F);
            this.floatingFretboard.animate().translationY(0.0F).alpha(1.0F).withEndAction(new ScaleRunnable(this,3));
         }
      }
   }

   /**
    * Refills the end-fret choices from min(24, startFret + 3) up to 24. For example, startFret 5
    * gives 8..24, and startFret 21 gives only 24.
    */
   public final void updateEndFretSpinner() {
      if (this.endFretSpinner != null) {
         ArrayList<Integer> endFretOptions = new ArrayList<>();
         int minEndFret = Math.min(24, this.startFret + 3);

         for(int i = minEndFret; i <= 24; ++i) {
            endFretOptions.add(i);
         }

         if (endFretOptions.isEmpty()) {
            endFretOptions.add(24);
         }

         ArrayAdapter<Integer> endFretAdapter = new ArrayAdapter<>(this, 2131558741, endFretOptions);
         endFretAdapter.setDropDownViewResource(2131558741);
         this.endFretSpinner.setAdapter(endFretAdapter);
         if (this.endFretSpinner.getBackground() != null) {
            this.endFretSpinner.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
         }

         // If the current endFret is no longer offered, it snaps to the smallest option. For
         // example, startFret 10 with endFret 12 gives options 13..24, so endFret becomes 13.
         int endFretIndex = endFretOptions.indexOf(this.endFret);
         if (endFretIndex < 0) {
            this.endFret = (Integer)endFretOptions.get(0);
            endFretIndex = 0;
         }

         this.endFretSpinner.setSelection(endFretIndex, false);
      }
   }

   /**
    * Returns the scale's note names: the root, then one name per interval from
    * MessageHelper.getScaleIntervals, read from CHROMATIC_NOTES starting at the root's first
    * match. As a side effect it stops playback, re-enables the action button and gives the player
    * a new sequence, so every redraw path through here also resets playback.
    */
   public final ArrayList<String> collectScaleNotes(String key, String scale) {
      ArrayList<String> notesList = new ArrayList<>();
      int[] scaleOffsets = MessageHelper.getScaleIntervals(scale);

      int i;
      // The loop stops at the first match, so the root's index plus the largest interval must
      // still fall inside the CHROMATIC_NOTES table.
      for(i = 0; i < 24; ++i) {
         if (MessageHelper.CHROMATIC_NOTES[i].equals(key)) {
            notesList.add(MessageHelper.CHROMATIC_NOTES[i]);

            for(int j = 0; j < scaleOffsets.length; ++j) {
               int temp = scaleOffsets[j];
               notesList.add(MessageHelper.CHROMATIC_NOTES[i + temp]);
            }
            break;
         }
      }

      this.actionButton.setEnabled(true);
      this.actionButton.setAlpha(1.0F);
      this.buttonLocked = false;
      this.presenter.stop();
      // One slot more than the names, for the root an octave up (12 positions above the root); for
      // example, 7 names give 8 notes.
      Note[] ploablescales = new Note[notesList.size() + 1];
      Note[] allNotes = Note.allNotes;
      // The search for the root starts at Note.allNotes index 8 and walks forward until a note's
      // name equals the root name plus "2", for example "A2" for key "A".
      i = 8;

      // Find the root note in the second octave
      for(Note note = allNotes[i]; !note.name.equals(notesList.get(0) + "2"); note = allNotes[i]) {
         ++i;
      }

      ploablescales[0] = allNotes[i];

      // Each interval is applied as an index offset into allNotes, the same way it is applied to
      // CHROMATIC_NOTES above.
      for(int j = 0; j < scaleOffsets.length; ++j) {
         ploablescales[j + 1] = allNotes[i + scaleOffsets[j]];
      }

      ploablescales[notesList.size()] = allNotes[i + 12];
      this.scaleNotes = ploablescales;
      this.presenter.setNotes(ploablescales);
      return notesList;
   }

   /**
    * Makes one command for each (fret, string) position from startFret to endFret inclusive whose
    * sounding note is in scaleNotes; the root is colored red and other notes gray. The note at a
    * fret is the open string's index in Analytics.NOTE_NAMES plus the fret number, modulo 12; for
    * example, open index 4 at fret 10 gives (4 + 10) % 12 = 2.
    */
   public final ArrayList<FretZealotNoteCommand> buildNoteCommands(String rootNote, ArrayList<String> scaleNotes) {
      ArrayList<FretZealotNoteCommand> commands = new ArrayList<>();
      List<String> tuningNotes = this.tuning.stringNotes;

      for(int i = this.startFret; i <= this.endFret; ++i) {
         for(int k = 0; k < tuningNotes.size(); ++k) {
            String currentTuningNote = (String)tuningNotes.get(k);
            int indexOfCurrentTuningNote = -1;

            for(int l = 0; l < 12; ++l) {
               if (Analytics.NOTE_NAMES[l].equals(currentTuningNote)) {
                  indexOfCurrentTuningNote = l;
                  break;
               }
            }

            // A string whose open note is not among the 12 names gets an empty name and produces
            // no commands.
            String noteAtFret = indexOfCurrentTuningNote == -1 ? "" : Analytics.NOTE_NAMES[(indexOfCurrentTuningNote + i) % 12];
            if (!noteAtFret.isEmpty() && scaleNotes.contains(noteAtFret)) {
               // Each command holds the fret number and the string's position in the tuning's
               // stringNotes list.
               FretZealotNoteCommand cmd = new FretZealotNoteCommand(i, k);
               if (noteAtFret.equals(rootNote)) {
                  cmd.setDefaultRedColor();
               } else {
                  cmd.setDefaultGrayColor();
               }

               commands.add(cmd);
            }
         }
      }

      return commands;
   }

   /**
    * Does nothing when there is no fretboard view. Otherwise it recomputes the scale notes (which
    * resets playback), copies tuning, key index, scale name and fret range into the view, redraws
    * it and shows the controls. Only one device receives the notes: the first manager if
    * connected, otherwise the second.
    */
   public final void showScaleOnFretboard(String key, String scale) {
      if (this.fretboardView != null) {
         ArrayList<String> notes = this.collectScaleNotes(key, scale);
         this.fretboardView.setTuning(this.tuning);
         this.fretboardView.keyIndex = this.keyIndex;
         this.fretboardView.scaleName = scale;
         this.fretboardView.startFret = this.startFret;
         this.fretboardView.endFret = this.endFret;
         this.fretboardView.scaleVisible = true;
         this.fretboardView.redraw();
         this.scaleSpinner.setVisibility(0);
         this.keySpinner.setVisibility(0);
         this.actionButton.setVisibility(0);
         this.findViewById(2131361988).setVisibility(android.view.View.VISIBLE);
         if (FretZealotManager.getInstance(this).isConnected()) {
            FretZealotManager.getInstance(this).setNotes(this.buildNoteCommands(key, notes));
         } else if (VisualNoteManager.getInstance(this).isConnected()) {
            VisualNoteManager.getInstance(this).setNotes(this.buildNoteCommands(key, notes));
         }
      }

   }

   /**
    * Clears the first device manager before the new scale is drawn and sent; the second manager is
    * not cleared here.
    */
   public final void clearAndShowScale(String key, String scale) {
      if (FretZealotManager.getInstance(this).isConnected()) {
         FretZealotManager.getInstance(this).clear();
      }

      this.showScaleOnFretboard(key, scale);
   }

   /**
    * Request code 418 handles the return from the overlay-permission flow; any other code goes to
    * the superclass. If drawing overlays is now allowed, the activity finishes with RESULT_OK (-1)
    * and the current "keyindex" and "scaleindex"; if not, the dialog is shown again.
    */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == 418) {
         if (Settings.canDrawOverlays(this)) {
            Intent result = new Intent();
            result.putExtra("keyindex", this.keyIndex);
            result.putExtra("scaleindex", this.scaleIndex);
            this.setResult(-1, result);
            this.finish();
         } else {
            this.showPermissionDialog();
         }
      } else {
         super.onActivityResult(requestCode, resultCode, data);
      }

   }

   /**
    * Sets up the views, reads the "ispiano", "key" and "scale" extras, and draws the first scale.
    * The scale and key spinner listeners are attached last, after the initial selections have been
    * made.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131558461);
      View decorView = this.findViewById(2131362648);
      WindowUtil.setDecorFitsSystemWindows(this.getWindow(), false);
      Browser.applyInsets(decorView);
      Browser.initActivity(this, 0);

      try {
         // Flag 128 is the window flag that keeps the screen on while this activity is visible; a
         // failure here is ignored.
         this.getWindow().addFlags(128);
      } catch (Exception ignored) {
      }

      this.pianoMode = true;
      this.container = (LinearLayout)this.findViewById(2131362745);
      this.fretboardView = (GuitarFretboardView)this.findViewById(2131362269);
      this.floatingFretboard = this.findViewById(2131362273);
      this.fretSpinner = (CustomSpinner)this.findViewById(2131362857);
      this.endFretSpinner = (CustomSpinner)this.findViewById(2131362849);
      this.tuningSpinner = (CustomSpinner)this.findViewById(2131362859);
      this.toggleButton = (ImageView)this.findViewById(2131362800);
      // Overwrites the earlier true, so when the extra is missing the activity runs in guitar
      // mode.
      this.pianoMode = this.getIntent().getBooleanExtra("ispiano", false);
      Q1_2.n(this).o();
      // The activity is passed twice: once as the context and once as the PlaybackListener that
      // receives onNoteFinished.
      this.presenter = new SamplePlayer(this, this);
      if (!this.pianoMode) {
         this.findViewById(2131361988).setOnClickListener(new OverlayPermissionClickListener(this,0));
      }

      this.actionButton = (ImageView)this.findViewById(2131362353);
      this.actionButton.setOnClickListener(new ScaleClickListener(this,0));
      this.scaleSpinner = (CustomSpinner)this.findViewById(2131362845);
      this.keySpinner = (CustomSpinner)this.findViewById(2131362851);
      ArrayAdapter<String> scaleAdapter = new ArrayAdapter<>(this, 2131558736, MessageHelper.SCALE_NAMES);
      this.scaleSpinner.setAdapter(scaleAdapter);
      if (this.scaleSpinner.getBackground() != null) {
         this.scaleSpinner.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
      }

      this.scaleSpinner.setSelection(0, false);
      ArrayAdapter keyAdapter = new ArrayAdapter(this, 2131558736, Analytics.getKeyNames(BacktrackitApp.noteNamingConvention));
      this.keySpinner.setAdapter(keyAdapter);
      if (this.keySpinner.getBackground() != null) {
         this.keySpinner.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
      }

      this.keySpinner.setSelection(0, false);
      if (!this.pianoMode) {
         if (this.fretboardView != null) {
            this.container.setOrientation(1);
            this.fretboardView.setVisibility(0);
            // Guitar mode replaces the default STANDARD tuning with the one returned by
            // Q1_2.n(this).l().
            this.tuning = Q1_2.n(this).l();
            this.fretboardView.setTuning(this.tuning);
            this.fretboardView.setOnClickListener(new ScaleClickListener(this,1));
            if (this.toggleButton != null) {
               this.toggleButton.setVisibility(0);
               this.toggleButton.setOnClickListener(new ScaleClickListener(this,2));
            }

            if (this.floatingFretboard != null) {
               this.floatingFretboard.setVisibility(8);
               this.floatingFretboard.setAlpha(0.0F);
               this.floatingFretboard.post(new ScaleRunnable(this,0));
            }

            this.initialized = false;
            if (this.fretSpinner != null) {
               ArrayList<Integer> startFretOptions = new ArrayList<>();

               // Start frets run from 0 to 21, so startFret + 3 never goes past 24 and the
               // end-fret range always spans at least three frets.
               for(int i = 0; i <= 21; ++i) {
                  startFretOptions.add(i);
               }

               ArrayAdapter<Integer> startFretAdapter = new ArrayAdapter<>(this, 2131558741, startFretOptions);
               startFretAdapter.setDropDownViewResource(2131558741);
               this.fretSpinner.setAdapter(startFretAdapter);
               if (this.fretSpinner.getBackground() != null) {
                  this.fretSpinner.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
               }

               int startFretIndex = startFretOptions.indexOf(this.startFret);
               if (startFretIndex < 0) {
                  startFretIndex = 0;
               }

               this.fretSpinner.setSelection(startFretIndex, false);
               this.fretSpinner.setOnItemSelectedListener(new ScaleSpinnerListener(this,2));
            }

            if (this.endFretSpinner != null) {
               // Built after the start spinner so its options come from the current startFret; the
               // defaults give 3..24, and endFret 12 is kept.
               this.updateEndFretSpinner();
               this.endFretSpinner.setOnItemSelectedListener(new ScaleSpinnerListener(this,3));
            }

            if (this.tuningSpinner != null) {
               Tuning[] tunings = Tuning.values();
               this.tuning = Q1_2.n(this).l();
               int tuningIndex = 0;
               ArrayList<String> tuningNames = new ArrayList<>();

               // The selected index is that of the matching Tuning constant; if none matches,
               // index 0 stays selected.
               for(int i = 0; i < tunings.length; ++i) {
                  tuningNames.add(tunings[i].getDisplayName(BacktrackitApp.noteNamingConvention));
                  if (tunings[i] == this.tuning) {
                     tuningIndex = i;
                  }
               }

               ArrayAdapter<String> tuningAdapter = new ArrayAdapter<>(this, 2131558741, tuningNames);
               tuningAdapter.setDropDownViewResource(2131558741);
               this.tuningSpinner.setAdapter(tuningAdapter);
               if (this.tuningSpinner.getBackground() != null) {
                  this.tuningSpinner.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
               }

               this.tuningSpinner.setSelection(tuningIndex, false);
               this.tuningSpinner.setOnItemSelectedListener(new SpinnerSelectionListener3(this, tunings,1));
            }
         }
      } else {
         if (this.fretboardView != null) {
            this.fretboardView.setVisibility(8);
         }

         if (this.floatingFretboard != null) {
            this.floatingFretboard.setVisibility(8);
         }

         if (this.toggleButton != null) {
            this.toggleButton.setVisibility(8);
         }
      }

      // A missing key defaults to "Amaj". The last three characters are stripped, so "Amaj" gives
      // "A" and "C#min" gives "C#". If the remainder is not in NOTE_NAMES, keyIndex stays 0.
      String key = this.getIntent().getStringExtra("key");
      if (key == null) {
         key = "Amaj";
      }

      String keyString = key.substring(0, key.length() - 3);

      for(int noteIndex = 0; noteIndex < 12; ++noteIndex) {
         if (Analytics.NOTE_NAMES[noteIndex].equals(keyString)) {
            this.keyIndex = noteIndex;
            this.keySpinner.setSelection(noteIndex);
            break;
         }
      }

      String scale = getIntent().getStringExtra("scale");
      if (scale == null) {
         scale = "maj";
      }

      // For "min" this branch only moves the scale spinner to item 1 and draws nothing itself, so
      // the display depends on the selection listener attached below. Any other value, including
      // "maj", draws scale 0 directly.
      if (scale.equals("min")) {
         this.scaleSpinner.setSelection(1);
      } else if (!this.pianoMode) {
         this.clearAndShowScale(Analytics.NOTE_NAMES[this.keyIndex], MessageHelper.SCALE_NAMES[0]);
      } else {
         this.showPianoScale(Analytics.NOTE_NAMES[this.keyIndex], MessageHelper.SCALE_NAMES[0]);
      }

      this.scaleSpinner.setOnItemSelectedListener(new ScaleSpinnerListener(this,0));
      this.keySpinner.setOnItemSelectedListener(new ScaleSpinnerListener(this,1));
      if (this.pianoMode) {
         Analytics.logEvent(this, "Open Piano Scale");
      } else {
         Analytics.logEvent(this, "Open Guitar Scale");
      }

   }

   /**
    * Stops playback before releasing the player.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.presenter != null) {
         this.presenter.stop();
         this.presenter.release();
      }

   }

   /**
    * Only one manager gets the start call, checked in the same order used when sending notes;
    * onStop mirrors this with pause and stop.
    */
   @Override
   public final void onStart() {
      super.onStart();
      if (FretZealotManager.getInstance(this).isConnected()) {
         FretZealotManager.getInstance(this).onResume();
      } else if (VisualNoteManager.getInstance(this).isConnected()) {
         VisualNoteManager.getInstance(this).startSession();
      }

   }

   @Override
   public final void onStop() {
      super.onStop();
      if (FretZealotManager.getInstance(this).isConnected()) {
         FretZealotManager.getInstance(this).onPause();
      } else if (VisualNoteManager.getInstance(this).isConnected()) {
         VisualNoteManager.getInstance(this).stopSession();
      }

   }
}
