/*
 * Shows the interactive drum genres in a grid and opens the track list for the genre the user
 * picks. onCreate sets up the grid with a resource-defined span count and spacing. It then wires a
 * presenter with the shared response repository and this activity as its LoadingView, and calls j.
 * showProgress toggles the loading bar and showMessage posts a task to the error view. A 678
 * result from the track list is passed on as this activity's own result.
 */
package com.zallatix.backtrackit.activities.drummer;

import analytics.Analytics;

import analytics.DispatchTask;

import app.ui.ActionClickListener;

import app.ui.BacktrackitBaseActivity;

import app.homepage.HomeSectionAdapter;

import app.homepage.ItemListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.nf;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.LoadingView;
import com.zallatix.backtrackit.objects.InteractiveDrumGenre;

import app.window.WindowUtil;

import app.ui3.Browser;

import app.ui3.SpacingItemDecoration;

/**
 * App view used to display interactive drum genres
 */
public class InteractiveDrumsActivity extends BacktrackitBaseActivity implements LoadingView, ItemListener {

    public Toolbar toolbar;

    public RecyclerView genreGrid;
    public HomeSectionAdapter adapter;
    public nf presenter;
    public ProgressBar loadingBar;
    public TextView errorText;
    public Button retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drum);
        super.onCreate(savedInstanceState);
        genreGrid = findViewById(R.id.genresRecyclerView);
        loadingBar = findViewById(R.id.loadingBar);
        errorText = findViewById(R.id.errorTextView);
        retryButton = findViewById(R.id.btnRetry2);
        retryButton.setOnClickListener(new ActionClickListener(6, this));

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Interactive Drums");
        setSupportActionBar(toolbar);

        genreGrid.setHasFixedSize(true);

        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.rootView));
        Browser.applyTopInset(toolbar);

        // The span count comes from a resource, so it can differ between configurations.
        int spans = getResources().getInteger(R.integer.genre_span_count);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spans);
        SpacingItemDecoration decoration = new SpacingItemDecoration(this, R.dimen.space);
        genreGrid.addItemDecoration(decoration);
        genreGrid.setLayoutManager(layoutManager);

        // The repository and view are assigned before j is called.
        presenter = new nf();
        presenter.B = BacktrackitApp.responseRepository;
        presenter.z = this;
        presenter.j();
        // track analytics event
        Analytics.logEvent(this, "Open Interactive Drum Track Main Page");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards result 678 from the list opened with request 2348 to whoever started this
        // activity; other results are not forwarded.
        if (requestCode == 2348 && resultCode == 678) {
            setResult(678);
        }
    }

    @Override
    public final void showProgress(boolean visible) {
        loadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showMessage(int id) {
        View localView = errorText;
        if (localView != null) {
            // Posting to the error view's queue runs the task on the UI thread; nothing is posted
            // when the view is missing, and the id argument is not passed on.
            localView.post(new DispatchTask(15, this));
        }
    }

    @Override
    public final void onDrumGenreSelected(InteractiveDrumGenre genre) {
        // launch an activity that shows the list of interactive drum tracks for this genre
        Intent intent = new Intent(this, InteractiveDrumTracksListActivity.class);
        intent.putExtra("genre", genre);
        // Request code 2348 is the one onActivityResult checks before forwarding the result.
        startActivityForResult(intent, 2348);
    }
}
