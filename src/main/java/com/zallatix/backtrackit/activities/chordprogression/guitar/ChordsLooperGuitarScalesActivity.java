/*
 * Runs a full-screen guitar fretboard view for the chord looper: it marks a chosen key and scale
 * across a chosen fret range and tuning, and shows the looper's current and next chord. Playback
 * state and the chord list live in a shared ChordManager; between onStart and onStop this activity
 * sits in its listeners list, so chord changes and play or pause state arrive through the
 * PlaybackListener methods. onCreate wires every view, infers the starting key and scale from the
 * chords, reads the saved tuning, and fills five spinners whose listeners feed back into the
 * fields that updateFretboard copies into the view. A controls overlay is shown or hidden by taps
 * and is scheduled to go away 8 seconds after appearing.
 */
package com.zallatix.backtrackit.activities.chordprogression.guitar;

import kotlin.jvm.internal.Intrinsics;
import ui.InsetsListener;
import helpers.PreferenceWriter;

import analytics.Analytics;
import analytics.DispatchTask;
import analytics.Language;
import analytics.MessageHelper;

import app.tasks.DispatchRunnable;

import app.ui.ActivityToggleListener;

import app.ui3.Browser;
import app.ui3.SpinnerEventsListener;

import fretboard.ActivityClickListener;
import fretboard.ControlsClickListener;
import fretboard.SpinnerSelectionListener;
import tuning.Tuning;
import fretboard.TuningSelectedListener;

import looper.ChordManager;
import looper.PlaybackListener;


import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.j;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.ui.CustomSpinner;


import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import format.ChordFormatter;

import r1.F_2;
import r1.O_2;

public final class ChordsLooperGuitarScalesActivity extends j implements PlaybackListener, SpinnerEventsListener {

    /**
     * The same app-wide instance the looper uses, so chords and playback state are shared with
     * other screens rather than owned here.
     */
    public final ChordManager chordManager = BacktrackitApp.storageHelper;

    // Views
    public View mRootView, mControlsLayout;
    public TextView topTextView;
    public TextView nextChordTextView;
    public ImageView mPlayImageView;
    public GuitarFretboardView guitarFretboardView;
    public CustomSpinner mSpinnerKey;
    public CustomSpinner mSpinnerScale;
    public CustomSpinner mStartFretSpinner;
    public CustomSpinner mEndFretSpinner;
    public CustomSpinner mTuningSpinner;

    // Settings
    public boolean isPlaying;
    public Drawable mPlayDrawable;
    public Drawable mPauseDrawable;
    /**
     * Defaults until onCreate replaces keyIndex, scaleIndex and tuning from the chords and saved
     * preferences; startFret 0 and endFret 12 are the values the fret spinners start at.
     */
    public int keyIndex = 0;
    public int scaleIndex = 0;
    public int startFret = 0;
    public int endFret = 12;
    public Tuning tuning = Tuning.A;

    /**
     * Runs on the main looper, so the delayed runnable can touch views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The runnable posted 8000 ms after the controls are scheduled or shown again.
     */
    public final DispatchRunnable hideControlsRunnable = new DispatchRunnable(7, this);


    public AlertDialog dialog;

    public void scheduleHideControls() {
        try {
            // Removing any earlier post first keeps at most one pending, so each call restarts the
            // 8 second countdown instead of adding a second one.
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 8000);
        }
        catch (Exception ignored) {
        }
    }

    /**
     * This getter and the ones like it throw UninitializedPropertyAccessException when the field
     * is still null, that is when called before onCreate has found the view.
     */
    public GuitarFretboardView getGuitarFretboardView() {
        GuitarFretboardView guitarFretboardView = this.guitarFretboardView;
        if (guitarFretboardView != null) {
            return guitarFretboardView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("guitarFretboardView");
        throw null;
    }

    public void setMRootView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.mRootView = view;
    }

    public View getMControlsLayout() {
        View view = this.mControlsLayout;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mControlsLayout");
        throw null;
    }

    public void setMControlsLayout(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.mControlsLayout = view;
    }

    public CustomSpinner getMEndFretSpinner() {
        CustomSpinner customSpinner = this.mEndFretSpinner;
        if (customSpinner != null) {
            return customSpinner;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mEndFretSpinner");
        throw null;
    }

    public CustomSpinner getMStartFretSpinner() {
        CustomSpinner customSpinner = this.mStartFretSpinner;
        if (customSpinner != null) {
            return customSpinner;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mStartFretSpinner");
        throw null;
    }

    public void toggleControls() {
        // The pending post is cancelled first, so a tap while the controls are visible does not
        // leave the old timer running.
        handler.removeCallbacks(hideControlsRunnable);
        // A visibility of 0 is View.VISIBLE: visible controls are hidden, otherwise they slide
        // back to translation 0 at full opacity and a fresh 8 second timer starts.
        if (getMControlsLayout().getVisibility() == 0) {
            hideControls();
        } else {
            getMControlsLayout().setVisibility(View.VISIBLE);
            getMControlsLayout().animate().translationY(0.0f).alpha(1.0f);
            handler.postDelayed(hideControlsRunnable, 8000);
        }
    }

    public void hideControls() {
        // Slides the controls down by their own height and runs DispatchTask(10) once the
        // animation ends.
        getMControlsLayout().animate().translationY(getMControlsLayout().getHeight()).withEndAction(new DispatchTask(10, this)).alpha(1.0f);
    }

    /**
     * Copies the activity's settings into the view and redraws it; scaleIndex must be a valid
     * index into MessageHelper.scaleNames or this throws.
     */
    public void updateFretboard() {
        getGuitarFretboardView().setTuning(this.tuning);
        GuitarFretboardView fretboardView = getGuitarFretboardView();
        fretboardView.keyIndex = this.keyIndex;
        fretboardView.scaleName = MessageHelper.scaleNames[this.scaleIndex];
        fretboardView.startFret = this.startFret;
        fretboardView.endFret = this.endFret;
        fretboardView.scaleVisible = true;
        fretboardView.refresh();
        // While playback is active the current chord is drawn over the scale after the refresh, so
        // it stays visible after any setting changes.
        if (chordManager.isPlaybackActive) {
            Chord currentChord = this.chordManager.getCurrentChord();
            if (currentChord != null) {
                getGuitarFretboardView().showChord(currentChord);
            }
        }
    }

    @Override
    public void onChordChanged(int i) {
        // An index of -1 means there is no current item, and the text views are left as they are.
        if (i == -1) {
            return;
        }
        List<Chord> chords = this.chordManager.getChords();
        Chord chord = chords.get(i);
        SpannableStringBuilder format = ChordFormatter.format(chord, Browser.accentColor, 2.5f);
        TextView textView = this.topTextView;
        if (textView != null) {
            textView.setText(format);
            // The chord after the last one wraps around to the first
            Chord chord2 = chords.size() <= 1 ? null : i == chords.size() - 1 ? chords.get(0) : chords.get(i + 1);
            TextView textView2 = this.nextChordTextView;
            if (textView2 != null) {
                // The next chord is formatted at scale 1.5, smaller than the current chord's 2.5,
                // and an empty string clears the view when there is none.
                textView2.setText(chord2 != null ? ChordFormatter.format(chord2, Browser.accentColor, 1.5f) : "");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nextChordTextView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("topTextView");
            throw null;
        }
    }

    @Override
    public void showPauseIcon() {
        ImageView imageView = this.mPlayImageView;
        if (imageView != null) {
            Drawable drawable = this.mPauseDrawable;
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPauseDrawable");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayImageView");
            throw null;
        }
    }

    @Override
    public void showPlayIcon() {
        ImageView imageView = this.mPlayImageView;
        if (imageView != null) {
            Drawable drawable = this.mPlayDrawable;
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayDrawable");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayImageView");
            throw null;
        }
    }

    @Override
    public void onPlaybackStarted() {
        // This flag and the one in onPlaybackStopped only follow the callbacks; updateFretboard
        // and onStart read chordManager.isPlaybackActive instead.
        this.isPlaying = true;
    }

    @Override
    public void onPlaybackStopped() {
        this.isPlaying = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chords_looper_guitar);

        try {
            // Window flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the screen
            // stays on while this activity is shown; a failure is ignored.
            getWindow().addFlags(128);
        }
        catch (Exception ignored) {
        }

        // back button
        findViewById(R.id.goBackBtn).setOnClickListener(new ActivityClickListener(this, 0));

        findViewById(R.id.moreBtn).setOnClickListener(new ActivityClickListener(this, 1));


        setMRootView(findViewById(R.id.main));
        View mainView = this.mRootView;
        if (mainView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            throw null;
        }
        // Taps on the root view are handled by mode 2 of the same listener class the buttons use.
        mainView.setOnClickListener(new ActivityClickListener(this, 2));


        m4.b_2.v(getWindow(), false);

        View rootView = this.mRootView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            throw null;
        }
        // The insets listener is attached to the root view after the window call above.
        InsetsListener insetsListener = new InsetsListener(15);
        WeakHashMap weakHashMap = O_2.a;
        F_2.l(rootView, insetsListener);

        View findViewById = findViewById(R.id.imageView);
        this.mPlayImageView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.top_text_view);
        this.topTextView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.next_chord_text_view);
        this.nextChordTextView = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.fretboard_view);
        this.guitarFretboardView = (GuitarFretboardView) findViewById4;

        findViewById(R.id.reset_btn).setOnClickListener(new ActivityClickListener(this, 3));

        // The starting key and scale are inferred from the looper's chords, so the scale shown
        // matches the progression being played.
        Pair<Integer, Integer> findKeyAndScale = MessageHelper.findKeyAndScale(this.chordManager.getChords());
        this.keyIndex = findKeyAndScale.first;
        this.scaleIndex = findKeyAndScale.second;

        this.tuning = Q1_2.n(this).l();
        getGuitarFretboardView().setTuning(this.tuning);
        // The tuning must be set before updateFretboard because the fretboard is redrawn with it
        // straight away.
        updateFretboard();

        Drawable drawable = getDrawable(R.drawable.ic_play_circle);
        // Both icons are checked for null right away, so a missing drawable fails here rather than
        // on the first play or pause.
        Intrinsics.checkNotNull(drawable);
        this.mPlayDrawable = drawable;

        Drawable drawable2 = getDrawable(R.drawable.ic_pause_circle);
        Intrinsics.checkNotNull(drawable2);
        this.mPauseDrawable = drawable2;

        ImageView imageView = this.mPlayImageView;
        if (imageView != null) {
            // Each nested check below throws if its view was not found, and the method only
            // returns normally at the end of the innermost branch.
            imageView.setOnClickListener(new ActivityClickListener(this, 4));


            View findViewById5 = findViewById(R.id.keySpinner);
            this.mSpinnerKey = (CustomSpinner) findViewById5;
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, Analytics.getKeyNames(BacktrackitApp.noteNamingConvention));
            CustomSpinner customSpinner = this.mSpinnerKey;
            if (customSpinner != null) {
                customSpinner.setAdapter(arrayAdapter);
                // A tint of -1 is the ARGB int 0xFFFFFFFF, so the spinner background is drawn
                // opaque white; the other spinners use the same tint.
                customSpinner.getBackground().setTint(-1);
                // The selection is set without animation and before the item listener is attached.
                customSpinner.setSelection(this.keyIndex, false);
                customSpinner.setSpinnerEventsListener(this);

                customSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));


                View findViewById6 = findViewById(R.id.scaleSpinner);
                this.mSpinnerScale = (CustomSpinner) findViewById6;
                ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, R.layout.spinner_item, MessageHelper.scaleNames);
                CustomSpinner customSpinner2 = this.mSpinnerScale;
                if (customSpinner2 != null) {
                    customSpinner2.setAdapter(arrayAdapter2);
                    customSpinner2.getBackground().setTint(-1);
                    customSpinner2.setSelection(this.scaleIndex, false);
                    customSpinner2.setSpinnerEventsListener(this);

                    customSpinner2.setOnItemSelectedListener(new SpinnerSelectionListener(this, 3));


                    View findViewById7 = findViewById(R.id.startFretSpinner);
                    this.mStartFretSpinner = (CustomSpinner) findViewById7;

                    View findViewById8 = findViewById(R.id.endFretSpinner);
                    this.mEndFretSpinner = (CustomSpinner) findViewById8;

                    // Start frets 0 to 20
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < 21; i = PreferenceWriter.addAndAdvance(i, arrayList, i, 1)) {
                    }
                    // Spinner position equals fret number for the start list, so selecting
                    // position 0 matches startFret.
                    ArrayAdapter arrayAdapter3 = new ArrayAdapter(this, R.layout.spinner_item, (ArrayList) arrayList);
                    getMStartFretSpinner().setAdapter(arrayAdapter3);
                    getMStartFretSpinner().getBackground().setTint(-1);
                    getMStartFretSpinner().setSelection(0, false);


                    // End frets 3 to 24
                    ArrayList arrayList2 = new ArrayList();
                    for (int i = 3; i < 25; i = PreferenceWriter.addAndAdvance(i, arrayList2, i, 1)) {
                    }
                    ArrayAdapter arrayAdapter4 = new ArrayAdapter(this, R.layout.spinner_item, (ArrayList) arrayList2);
                    getMEndFretSpinner().setAdapter(arrayAdapter4);
                    getMEndFretSpinner().getBackground().setTint(-1);
                    // The end list starts at fret 3, so position is endFret minus 3: the default
                    // of 12 selects position 9.
                    getMEndFretSpinner().setSelection(endFret - 3, false);

                    // The fret listeners are attached only after both initial selections are set.
                    getMStartFretSpinner().setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

                    getMEndFretSpinner().setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

                    getMStartFretSpinner().setSpinnerEventsListener(this);

                    getMEndFretSpinner().setSpinnerEventsListener(this);


                    View findViewById9 = findViewById(R.id.tuningSpinner);
                    this.mTuningSpinner = (CustomSpinner) findViewById9;



                    Q1_2 prefs = Q1_2.n(this);
                    // The tuning is read again here, and the same preferences object is passed to
                    // the tuning listener.
                    this.tuning = prefs.l();
                    Tuning[] values = Tuning.values();
                    ArrayList arrayList3 = new ArrayList(values.length);
                    for (Tuning tuning2 : values) {
                        Language language = BacktrackitApp.noteNamingConvention;
                        Intrinsics.checkNotNullExpressionValue(language, "sNotesNamingConvention");
                        // Names are added in the same order as Tuning.values(), so a spinner
                        // position is also an index into values.
                        arrayList3.add(tuning2.getName(language));
                    }
                    ArrayAdapter arrayAdapter5 = new ArrayAdapter(this, R.layout.spinner_item, arrayList3);
                    CustomSpinner customSpinner3 = this.mTuningSpinner;
                    if (customSpinner3 != null) {
                        customSpinner3.setAdapter(arrayAdapter5);
                        customSpinner3.getBackground().setTint(-1);
                        // A tuning that is not among the values gives -1, and the spinner then
                        // falls back to position 0.
                        int indexOf = kotlin.collections.ArraysKt.indexOf(values, this.tuning);
                        Integer valueOf = Integer.valueOf(indexOf);
                        if (indexOf < 0) {
                            valueOf = null;
                        }
                        customSpinner3.setSelection(valueOf != null ? valueOf.intValue() : 0, false);
                        customSpinner3.setSpinnerEventsListener(this);

                        // The listener gets the values array so it can turn the selected position
                        // back into a Tuning, plus the preferences object.
                        customSpinner3.setOnItemSelectedListener(new TuningSelectedListener(values, this, prefs));


                        ((SwitchCompat) findViewById(R.id.notes_toggle)).setOnCheckedChangeListener(new ActivityToggleListener(3, this));


                        View findViewById10 = findViewById(R.id.controls_layout);
                        setMControlsLayout(findViewById10);
                        getMControlsLayout().setOnClickListener(new ControlsClickListener(0));
                        // The controls start visible and are scheduled for hiding 8 seconds after
                        // the screen opens.
                        scheduleHideControls();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mTuningSpinner");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSpinnerScale");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSpinnerKey");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPlayImageView");
        throw null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post on this handler, including the hide runnable, so
        // none runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The player's current media item index is used as the chord index, so the text is correct
        // before any new chord change arrives.
        onChordChanged(this.chordManager.getPlayer().getCurrentMediaItemIndex());
        if (chordManager.isPlaybackActive) {
            showPauseIcon();
        }
        else {
            showPlayIcon();
        }
        // Registration happens only after the text and icon are in sync, and onStop removes it, so
        // callbacks reach this activity only while it is started.
        this.chordManager.listeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.chordManager.listeners.remove(this);
    }
}
