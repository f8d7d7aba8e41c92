/*
 * Loads tempo entries from the database in the background and shows them in a grid under a toolbar
 * titled Tempos. A progress bar is shown while loading, and a loading overlay is shown or hidden
 * through the listener callbacks it implements. Creating the screen also requests a default
 * interstitial and logs a screen view.
 */
package com.zallatix.backtrackit.activities;

import app.misc.MultiHandler;

import analytics.Analytics;

import app.support.BackingTrackPageListener;
import app.support.TaggedCallback;

import app.ui.BacktrackitBaseActivity;

import E7.r;

import homepage.HomeListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import tasks.LoadTemposTask;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;

import m4.b_2;

import app.ui3.Browser;

import u7.e_2;

public class TemposListActivity extends BacktrackitBaseActivity implements HomeListener, BackingTrackPageListener {
    public static final int INITIAL_PAGE;

    static {
        INITIAL_PAGE = 0;
    }

    public ProgressBar loadingProgress;
    public View loadingOverlay;
    public GridView tempoGrid;
    public TextView emptyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.play_times_layout);
        super.onCreate(savedInstanceState);

        loadingProgress = findViewById(R.id.loading);
        emptyText = findViewById(R.id.empty_text);
        loadingOverlay = findViewById(R.id.loading_overlay);
        tempoGrid = (GridView) findViewById(R.id.songs_grid);

        Toolbar toolbar = findViewById(R.id.toolbar);
        b_2.v(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.container_layout));
        Browser.applyTopInset(toolbar);

        // Failures while setting up the toolbar are swallowed, so the load, ad request and logging
        // below still run.
        try {
            D0(toolbar);
            C0().q("Tempos");
            C0().m(true);
        } catch (Exception ignored) {
        }

        // Turned on before the load starts; nothing in this class turns it off, and the public
        // setProgressVisible is the way to hide it.
        setProgressVisible(true);

        // load the tempos in the background and deliver them on the observing scheduler
        r source = new r(2, new LoadTemposTask(BacktrackitApp.databaseHelper, 0));
        e_2 scheduler = u7.b_2.a();
        // The loaded result is handed to MultiHandler(4, this), which receives this activity.
        new F7.e_2(source, 0, scheduler).d(L7.e_2.b).b(new MultiHandler(4, this));

        TaggedCallback.getInstance(this).loadDefaultInterstitial(TemposListActivity.this, this, "Tempos");
        Analytics.logScreen(this, "Open Tempos List Page");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void hideOverlay() {
        loadingOverlay.setVisibility(View.GONE);
    }

    public final void setProgressVisible(boolean visible) {
        loadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showLoadingOverlay() {
        loadingOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoadingOverlay() {
        loadingOverlay.setVisibility(View.GONE);
    }
}
