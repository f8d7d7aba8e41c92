/*
 * Shows the 24 major and minor key chords in a grid and lets the options menu change how their
 * names are written. onCreate builds the grid adapter and toolbar, then calls TaggedCallback's
 * loadDefaultInterstitial with the tag "Keys". The BackingTrackPageListener progress callbacks
 * only toggle progressView. selectNoteNaming changes the naming flags in Analytics and asks the
 * grid to rebind its cells.
 */
package com.zallatix.backtrackit.activities;

import analytics.Analytics;
import analytics.Language;

import app.homepage.ChordAdapter2;
import app.support.BackingTrackPageListener;
import app.support.TaggedCallback;
import app.ui.BacktrackitBaseActivity;
import app.ui.KeysMenuItemListener;
import app.ui3.Browser;
import app.window.WindowUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Chord;

import java.util.Arrays;
import java.util.List;

public class KeysListActivity extends BacktrackitBaseActivity implements BackingTrackPageListener {

    public View progressView;

    @Override
    public final void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Cancel does the same as hide; there is no separate cancel state.
     */
    @Override
    public final void cancelProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs.
        setContentView(R.layout.activity_chords);
        super.onCreate(savedInstanceState);
        progressView = findViewById(R.id.progressView);
        GridView gridView = findViewById(R.id.gridView);

        // The twelve roots run from C to B, each with its major chord followed by its minor chord.
        List<Chord> items = Arrays.asList(
                Chord.C_MAJ,
                Chord.C_MIN,
                Chord.Csharp_MAJ,
                Chord.Csharp_MIN,
                Chord.D_MAJ,
                Chord.D_MIN,
                Chord.Dsharp_MAJ,
                Chord.Dsharp_MIN,
                Chord.E_MAJ,
                Chord.E_MIN,
                Chord.F_MAJ,
                Chord.F_MIN,
                Chord.Fsharp_MAJ,
                Chord.Fsharp_MIN,
                Chord.G_MAJ,
                Chord.G_MIN,
                Chord.Gsharp_MAJ,
                Chord.Gsharp_MIN,
                Chord.A_MAJ,
                Chord.A_MIN,
                Chord.Asharp_MAJ,
                Chord.Asharp_MIN,
                Chord.B_MAJ,
                Chord.B_MIN);
        Language noteNamingConvention = BacktrackitApp.noteNamingConvention;

        // The adapter's fields are assigned directly before setAdapter, so they are already set
        // when the grid first binds its cells.
        ChordAdapter2 adapter = new ChordAdapter2(this, R.layout.item_note, items);
        adapter.items = items;
        adapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adapter.activity = this;
        adapter.chordNamer = noteNamingConvention;
        gridView.setAdapter(adapter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.root_constraint_layout));
        Browser.applyTopInset(toolbar);
        try {
            D0(toolbar);
            C0().q("Keys");
            C0().m(true);
        } catch (Exception e) {
            // ignore
        }
        TaggedCallback.getInstance(this).loadDefaultInterstitial(this, this, "Keys");
        Analytics.logEvent(this, "Open Keys List Page");
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notes_menu, menu);
        MenuItem sharp = menu.findItem(R.id.sharp);
        // The codes 0 to 3 go to sharp, flat, English and German in the same order
        // selectNoteNaming documents.
        sharp.setOnMenuItemClickListener(new KeysMenuItemListener(this, 0));
        MenuItem flat = menu.findItem(R.id.flat);
        flat.setOnMenuItemClickListener(new KeysMenuItemListener(this, 1));
        MenuItem english = menu.findItem(R.id.english);
        english.setOnMenuItemClickListener(new KeysMenuItemListener(this, 2));
        MenuItem german = menu.findItem(R.id.german);
        german.setOnMenuItemClickListener(new KeysMenuItemListener(this, 3));
        return true;
    }

    /**
     * Writes the key names as the menu picks (0 sharps, 1 flats, 2 English B, 3 German H) and
     * redraws the grid.
     */
    public final void selectNoteNaming(int code) {
        // Codes 0 and 1 change only flatNames, and codes 2 and 3 change only germanNames, so the
        // two choices are independent: code 3 sets germanNames and leaves flatNames unchanged.
        if (code < 2) {
            Analytics.flatNames = code == 1;
        } else {
            Analytics.germanNames = code == 3;
        }
        ((android.widget.BaseAdapter) ((GridView) findViewById(R.id.gridView)).getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the page; the item is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
