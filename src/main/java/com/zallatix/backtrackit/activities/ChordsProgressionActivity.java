/*
 * Shows the seven diatonic chords of a chosen key and a list of common progressions built from
 * them, with every chord label clickable. The constructor fills a 24-row chord table. onCreate
 * wires the mode and root spinners and the label views. populateChords reads rootIndex and
 * modeIndex to pick one table row, writes the seven chord labels and rebuilds the progression
 * rows. The starting key comes from a "key" intent extra when present; otherwise populateChords
 * runs directly with root 0 and mode 0. populateChords needs chordLabels, progressionContainer and
 * inflater, which only onCreate assigns, so it must not run before them.
 */
package com.zallatix.backtrackit.activities;

import analytics.Analytics;
import analytics.MessageHelper;

import app.ui.BacktrackitBaseActivity;
import app.ui.ChordsSpinnerListener;
import app.ui.MultiClickListener;

import app.ui3.Browser;

import app.window.WindowUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.ProgressionClickListener;
import com.zallatix.backtrackit.objects.ProgressionRow;

import java.util.ArrayList;

/**
 * The current key is held in two public int fields, rootIndex and modeIndex, which together select
 * one chordTable row.
 */
public class ChordsProgressionActivity extends BacktrackitBaseActivity {
    // Rows 0-11: major keys starting from A, rows 12-23: minor keys starting from A
    public final Chord[][] chordTable = new Chord[24][];
    /**
     * Root position 0-11 in the same A-first order as the table rows; the default 0 selects the A
     * rows.
     */
    public int rootIndex = 0;
    public AppCompatSpinner modeSpinner;
    public AppCompatSpinner rootSpinner;
    /**
     * Initial position for both spinners, matching the initial rootIndex and modeIndex of 0.
     */
    public static final int DEFAULT_INDEX = 0;
    public RelativeLayout rootLayout;
    public LinearLayout progressionContainer;
    /**
     * Used by populateChords to inflate one progression_row layout per progression.
     */
    public LayoutInflater inflater;
    /**
     * 0 selects the major rows 0-11 and the major progression list; each step above 0 shifts the
     * row by 12, so only 0 and 1 stay inside the 24-row table.
     */
    public int modeIndex = 0;
    /**
     * Six of the seven key chord labels are kept as fields; the seventh, c6, is held only in the
     * chordLabels array.
     */
    public TextView chordLabel0;
    public TextView chordLabel1;
    public TextView chordLabel2;
    public TextView chordLabel3;
    public TextView chordLabel4;
    public TextView chordLabel5;
    /**
     * Seven labels c0-c6, one per scale degree; populateChords writes chord i into chordLabels[i],
     * so the array length must equal the row length of 7.
     */
    public TextView[] chordLabels;

    /**
     * Progressions for modeIndex 0, given as zero-based degree positions into the selected
     * seven-chord row; in C major (row 3), {0, 3, 4} gives C, F, G and {5, 3, 0, 4} gives Am, F,
     * C, G. Every entry must have 3 or 4 values, because the row layout reads at least three
     * chords and has four slots at most.
     */
    public final int[][] progressionDegreesMode0 = new int[][]{
            new int[] { 0,  3,  4},
            new int[] { 0,  5,  3,  4},
            new int[] { 0,  4,  5,  3},
            new int[] { 0,  3,  5,  4},
            new int[] {5,  3,  0,  4},
    };

    /**
     * Used for any modeIndex other than 0, with the same degree encoding, so in A minor (row 12)
     * {0, 5, 6} gives Am, F, G and {0, 3, 4} gives Am, Dm, Em.
     */
    public final int[][] progressionDegrees = new int[][]{
            new int[]{0, 5, 6},
            new int[]{0,  3,  6},
            new int[]{0, 3, 4},
            new int[]{0,  5,  2,  6},
            new int[]{0,  4,  3,  6},
    };

    /**
     * Fills all 24 rows when the activity object is built, so the table is complete before
     * onCreate and every populateChords call. Each row lists the seven triads of its key in
     * scale-degree order, tonic first. A minor row holds the same chords as the major row a minor
     * third above it, starting from that key's sixth degree; for example, row 12 (A minor) holds
     * the chords of row 3 (C major).
     */
    public ChordsProgressionActivity() {
        {
            chordTable[0] = new Chord[] // A major
                    {
                            Chord.A_MAJ,
                            Chord.B_MIN,
                            Chord.Csharp_MIN,
                            Chord.D_MAJ,
                            Chord.E_MAJ,
                            Chord.Fsharp_MIN,
                            Chord.Gsharp_DIM
                    };
            chordTable[1] = new Chord[] // A# major
                    {
                            Chord.Asharp_MAJ,
                            Chord.C_MIN,
                            Chord.D_MIN,
                            Chord.Dsharp_MAJ,
                            Chord.F_MAJ,
                            Chord.G_MIN,
                            Chord.A_DIM
                    };
            chordTable[2] = new Chord[] // B major
                    {
                            Chord.B_MAJ,
                            Chord.Csharp_MIN,
                            Chord.Dsharp_MIN,
                            Chord.E_MAJ,
                            Chord.Fsharp_MAJ,
                            Chord.Gsharp_MIN,
                            Chord.Asharp_DIM
                    };
            chordTable[3] = new Chord[] // C major
                    {
                            Chord.C_MAJ,
                            Chord.D_MIN,
                            Chord.E_MIN,
                            Chord.F_MAJ,
                            Chord.G_MAJ,
                            Chord.A_MIN,
                            Chord.B_DIM
                    };
            chordTable[4] = new Chord[] // C# major
            {
                    Chord.Csharp_MAJ,
                    Chord.Dsharp_MIN,
                    Chord.F_MIN,
                    Chord.Fsharp_MAJ,
                    Chord.Gsharp_MAJ,
                    Chord.Asharp_MIN,
                    Chord.C_DIM,

            };

            chordTable[5] = new Chord[] // D major
            {
                    Chord.D_MAJ,
                    Chord.E_MIN,
                    Chord.Fsharp_MIN,
                    Chord.G_MAJ,
                    Chord.A_MAJ,
                    Chord.B_MIN,
                    Chord.Csharp_DIM,

            };

            chordTable[6] = new Chord[] // D# major
            {
                    Chord.Dsharp_MAJ,
                    Chord.F_MIN,
                    Chord.G_MIN,
                    Chord.Gsharp_MAJ,
                    Chord.Asharp_MAJ,
                    Chord.C_MIN,
                    Chord.D_DIM,

            };
            chordTable[7] = new Chord[] // E major
            {
                    Chord.E_MAJ,
                    Chord.Fsharp_MIN,
                    Chord.Gsharp_MIN,
                    Chord.A_MAJ,
                    Chord.B_MAJ,
                    Chord.Csharp_MIN,
                    Chord.Dsharp_DIM,

            };

            chordTable[8] = new Chord[] // F major
            {
                    Chord.F_MAJ,
                    Chord.G_MIN,
                    Chord.A_MIN,
                    Chord.Asharp_MAJ,
                    Chord.C_MAJ,
                    Chord.D_MIN,
                    Chord.E_DIM,

            };

            chordTable[9] = new Chord[] // F# major
            {
                    Chord.Fsharp_MAJ,
                    Chord.Gsharp_MIN,
                    Chord.Asharp_MIN,
                    Chord.B_MAJ,
                    Chord.Csharp_MAJ,
                    Chord.Dsharp_MIN,
                    Chord.F_DIM,

            };
            chordTable[10] = new Chord[] // G major
                    {
                            Chord.G_MAJ,
                            Chord.A_MIN,
                            Chord.B_MIN,
                            Chord.C_MAJ,
                            Chord.D_MAJ,
                            Chord.E_MIN,
                            Chord.Fsharp_DIM
                    };

            chordTable[11] = new Chord[] // G# major
                    {
                            Chord.Gsharp_MAJ,
                            Chord.Asharp_MIN,
                            Chord.C_MIN,
                            Chord.Csharp_MAJ,
                            Chord.Dsharp_MAJ,
                            Chord.F_MIN,
                            Chord.G_DIM
                    };

            // Minor rows start at 12, so a minor key's row is its root position plus 12; for
            // example, E minor is 7 + 12 = 19.
            chordTable[12] = new Chord[] // A minor
            {
                    Chord.A_MIN,
                    Chord.B_DIM,
                    Chord.C_MAJ,
                    Chord.D_MIN,
                    Chord.E_MIN,
                    Chord.F_MAJ,
                    Chord.G_MAJ,
            };
            chordTable[13] = new Chord[] // A# minor
            {
                    Chord.Asharp_MIN,
                    Chord.C_DIM,
                    Chord.Csharp_MAJ,
                    Chord.Dsharp_MIN,
                    Chord.F_MIN,
                    Chord.Fsharp_MAJ,
                    Chord.Gsharp_MAJ,
            };
            chordTable[14] = new Chord[] // B minor
            {
                    Chord.B_MIN,
                    Chord.Csharp_DIM,
                    Chord.D_MAJ,
                    Chord.E_MIN,
                    Chord.Fsharp_MIN,
                    Chord.G_MAJ,
                    Chord.A_MAJ,
            };
            chordTable[15] = new Chord[] // C minor
            {
                    Chord.C_MIN,
                    Chord.D_DIM,
                    Chord.Dsharp_MAJ,
                    Chord.F_MIN,
                    Chord.G_MIN,
                    Chord.Gsharp_MAJ,
                    Chord.Asharp_MAJ,
            };
            chordTable[16] = new Chord[] // C# minor
            {
                    Chord.Csharp_MIN,
                    Chord.Dsharp_DIM,
                    Chord.E_MAJ,
                    Chord.Fsharp_MIN,
                    Chord.Gsharp_MIN,
                    Chord.A_MAJ,
                    Chord.B_MAJ,
            };
            chordTable[17] = new Chord[] // D minor
            {
                    Chord.D_MIN,
                    Chord.E_DIM,
                    Chord.F_MAJ,
                    Chord.G_MIN,
                    Chord.A_MIN,
                    Chord.Asharp_MAJ,
                    Chord.C_MAJ,
            };
            chordTable[18] = new Chord[] // D# minor
            {
                    Chord.Dsharp_MIN,
                    Chord.F_DIM,
                    Chord.Fsharp_MAJ,
                    Chord.Gsharp_MIN,
                    Chord.Asharp_MIN,
                    Chord.B_MAJ,
                    Chord.Csharp_MAJ,
            };
            chordTable[19] = new Chord[] // E minor
                    {
                            Chord.E_MIN,
                            Chord.Fsharp_DIM,
                            Chord.G_MAJ,
                            Chord.A_MIN,
                            Chord.B_MIN,
                            Chord.C_MAJ,
                            Chord.D_MAJ
                    };

            chordTable[20] = new Chord[] // F minor
                    {
                            Chord.F_MIN,
                            Chord.G_DIM,
                            Chord.Gsharp_MAJ,
                            Chord.Asharp_MIN,
                            Chord.C_MIN,
                            Chord.Csharp_MAJ,
                            Chord.Dsharp_MAJ,
                    };

            chordTable[21] = new Chord[] // F# minor
                    {
                            Chord.Fsharp_MIN,
                            Chord.Gsharp_DIM,
                            Chord.A_MAJ,
                            Chord.B_MIN,
                            Chord.Csharp_MIN,
                            Chord.D_MAJ,
                            Chord.E_MAJ,
                    };
            chordTable[22] = new Chord[] // G minor
            {
                    Chord.G_MIN,
                    Chord.A_DIM,
                    Chord.Asharp_MAJ,
                    Chord.C_MIN,
                    Chord.D_MIN,
                    Chord.Dsharp_MAJ,
                    Chord.F_MAJ,
            };

            chordTable[23] = new Chord[] // G# minor
            {
                    Chord.Gsharp_MIN,
                    Chord.Asharp_DIM,
                    Chord.B_MAJ,
                    Chord.Csharp_MIN,
                    Chord.Dsharp_MIN,
                    Chord.E_MAJ,
                    Chord.Fsharp_MAJ,
            };
        }

    }

    /**
     * Rebuilds both the key chord labels and the progression list for the current rootIndex and
     * modeIndex. It can be called more than once, because the progression container is cleared
     * before the new rows are added.
     */
    public final void populateChords() {
        // Row lookup adds 12 per mode step to the root; for example, rootIndex 3 with modeIndex 1
        // gives row 15, C minor. A rootIndex outside 0-11 or a modeIndex outside 0-1 lands outside
        // the table and throws.
        Chord[] chords = chordTable[(rootIndex + (modeIndex * 12))];
        int i = 0;

        for (Chord chord : chords) {

            // Names and root styling follow the app-wide note naming convention, which is read
            // again on each call.
            chordLabels[i].setText(chord.getDisplayName(BacktrackitApp.noteNamingConvention));
            Analytics.applyRootStyle(chordLabels[i], chord.getDisplayRoot(BacktrackitApp.noteNamingConvention), 1.5f, Browser.rootTypeface);
            // Each key chord gets a new MultiClickListener carrying that chord, which replaces any
            // listener set on the label by an earlier call.
            chordLabels[i].setOnClickListener(new MultiClickListener(this,0, chord));
            i++;
        }
        ArrayList<ProgressionRow> progressionRows = new ArrayList();
        int [][] progressionDegree;
        // Only mode 0 uses the major progression list; every other mode index uses
        // progressionDegrees.
        if (modeIndex == 0)
        {
            progressionDegree = progressionDegreesMode0;
        }
        else
        {
            progressionDegree = progressionDegrees;
        }
        for (int [] arr : progressionDegree) {
            // Collects the row's chords in progression order and builds its text label from one
            // formatted degree per chord.
            Chord[] chords1 = new Chord[arr.length];
            String label = "";
            int j = 0;
            for (int index : arr) {
                // chordName is the chord's string form, used only to test for "maj". That flag and
                // the degree position go to Analytics.formatDegree, and a space follows each
                // formatted degree, so the label ends with a trailing space.
                String chordName = chords[index] + " ";
                chords1[j] = chords[index];
                label += Analytics.formatDegree(index, chordName.contains("maj")) + " ";
                j++;
            }
            ProgressionRow progressionRow = new ProgressionRow();
            progressionRow.chords = chords1;
            progressionRow.label = label;
            // Each row records the naming convention in effect when it was built, and the row
            // views below are rendered with that stored value.
            progressionRow.language = BacktrackitApp.noteNamingConvention;
            progressionRows.add(progressionRow);
        }
        // Clearing first keeps a repeated call from stacking a second set of rows under the first.
        progressionContainer.removeAllViews();

        for (ProgressionRow progressionRow1 : progressionRows) {
            // Inflated with a null parent, so the row is attached only by the addView call at the
            // end of this loop.
            View rowLayout = inflater.inflate(R.layout.progression_row, null);
            TextView chordLabel0 = rowLayout.findViewById(R.id.c0);
            TextView chordLabel1 = rowLayout.findViewById(R.id.c1);
            TextView chordLabel2 = rowLayout.findViewById(R.id.c2);
            TextView chordLabel3 = rowLayout.findViewById(R.id.c3);
            TextView textView = rowLayout.findViewById(R.id.label);
            if (progressionRow1.label != null) {
                textView.setText(progressionRow1.label);
            }
            Chord [] chords1 = progressionRow1.chords;
            // The first three slots are filled unconditionally, so a progression with fewer than
            // three chords would throw here.
            chordLabel0.setText(chords1[0].getDisplayName(progressionRow1.language));
            chordLabel1.setText(chords1[1].getDisplayName(progressionRow1.language));
            chordLabel2.setText(chords1[2].getDisplayName(progressionRow1.language));
            Analytics.applyRootStyle(chordLabel0, chords1[0].getDisplayRoot(progressionRow1.language),1.5f, Browser.rootTypeface);
            Analytics.applyRootStyle(chordLabel1, chords1[1].getDisplayRoot(progressionRow1.language), 1.5f, Browser.rootTypeface);
            Analytics.applyRootStyle(chordLabel2, chords1[2].getDisplayRoot(progressionRow1.language), 1.5f, Browser.rootTypeface);


            // Each ProgressionClickListener gets the whole row plus its slot position 0-3, so one
            // row object backs all of that row's labels.
            chordLabel0.setOnClickListener(new ProgressionClickListener(progressionRow1,this,0));
            chordLabel1.setOnClickListener(new ProgressionClickListener(progressionRow1,this,1));
            chordLabel2.setOnClickListener(new ProgressionClickListener(progressionRow1,this,2));


            // The fourth slot appears only for four-chord progressions and is hidden with GONE
            // otherwise; a fifth degree would have no slot and would not be shown.
            if (chords1.length == 4)
            {
                chordLabel3.setText(chords1[3].getDisplayName(progressionRow1.language));
                Analytics.applyRootStyle(chordLabel3, chords1[3].getDisplayRoot(progressionRow1.language),1.5f, Browser.rootTypeface);
                chordLabel3.setVisibility(View.VISIBLE);
                chordLabel3.setOnClickListener(new ProgressionClickListener(progressionRow1,this,3));
            }
            else {
                chordLabel3.setVisibility(View.GONE);
            }
            progressionContainer.addView(rowLayout);
        }


    }

    /**
     * Binds the views and spinners, then picks the starting key; both spinners get their adapters
     * and initial positions before their listeners are attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        this.setContentView(R.layout.activity_chords_progression);

        super.onCreate(savedInstanceState);
        // Decor fitting is turned off, and the top inset is then applied to both the root layout
        // and the toolbar.
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        RelativeLayout rowLayout = (RelativeLayout) findViewById(R.id.layout_all);
        Browser.applyTopInset(rowLayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Browser.applyTopInset(toolbar);
        D0(toolbar);
        // Any exception from these two calls is swallowed, so onCreate still goes on to set up the
        // spinners.
        try
        {
            C0().m(true);
            C0().q("Chords Progression");
        }
        catch (Exception ignored){

        }
        rootSpinner = (AppCompatSpinner) findViewById(R.id.root);
        modeSpinner = (AppCompatSpinner) findViewById(R.id.mode);
        // Mode names fill the spinner in position order; position 0 must be the mode that uses
        // rows 0-11, because the key path selects position modeIndex directly.
        final ArrayAdapter<String> adapter3 = new ArrayAdapter(this,R.layout.custom_spinner_itemt,MessageHelper.MODE_NAMES);
        modeSpinner.setAdapter(adapter3);
        Drawable background3 = modeSpinner.getBackground();
        background3.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        modeSpinner.setSelection(DEFAULT_INDEX, false);

        // Root names use the current naming convention; their order must match the A-first row
        // order, because the key path below selects position rootIndex directly.
        final ArrayAdapter<String> adapter2 = new ArrayAdapter(this,R.layout.custom_spinner_itemt, Analytics.getRootNames(BacktrackitApp.noteNamingConvention));
        rootSpinner.setAdapter(adapter2);
        Drawable background2 = rootSpinner.getBackground();
        background2.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        rootSpinner.setSelection(DEFAULT_INDEX, false);

        // The listeners are attached only after both initial selections are set: the mode
        // spinner's listener gets 0 and the root spinner's gets 1.
        modeSpinner.setOnItemSelectedListener(new ChordsSpinnerListener(this,0));
        rootSpinner.setOnItemSelectedListener(new ChordsSpinnerListener(this,1));

        findViewById(R.id.divider4).setBackgroundColor(getColor(R.color.grey4));

        // The seven key labels c0-c6 are gathered below in scale-degree order for populateChords.
        chordLabel0 = findViewById(R.id.c0);
        chordLabel1 = findViewById(R.id.c1);
        chordLabel2 = findViewById(R.id.c2);
        chordLabel3 = findViewById(R.id.c3);
        chordLabel4 = findViewById(R.id.c4);
        chordLabel5 = findViewById(R.id.c5);
        TextView chordLabel6 = findViewById(R.id.c6);
        chordLabels = new TextView[]{chordLabel0, chordLabel1, chordLabel2, chordLabel3, chordLabel4, chordLabel5, chordLabel6};


        findViewById(R.id.banner).setVisibility(View.GONE);

        // This is the same layout_all view that was given a top inset above.
        rootLayout = (RelativeLayout)findViewById(R.id.layout_all);
        progressionContainer = (LinearLayout)findViewById(R.id.progressionContainer);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A "key" extra sets rootIndex and modeIndex and then moves the spinners to match. Only
        // the paths without a key call populateChords directly here.
        Intent intent = getIntent();
        if (intent != null)
        {
            String keyString = intent.getStringExtra("key");
            if(keyString != null) {
                // The parsed values must fall within 0-11 and 0-1 for populateChords to find a
                // row.
                rootIndex = Analytics.parseRootIndex(Analytics.parseKey(keyString));
                modeIndex = Analytics.parseModeIndex(keyString);
                rootSpinner.setSelection(rootIndex);
                modeSpinner.setSelection(modeIndex);
            }
            else
            {
                populateChords();
            }
        }
        else
        {
            populateChords();
        }

        Analytics.logScreenView(this, "Open Chord Progression Page");

    }
    /**
     * Home closes the screen, and the item is still passed to the superclass afterwards.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
