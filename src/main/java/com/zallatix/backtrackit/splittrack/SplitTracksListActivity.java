/*
 * Shows the list of saved split tracks under an edge-to-edge toolbar. The activity creates a v_2
 * presenter, gives it this activity in A and a CompositeDisposable in B, then calls q(). It
 * receives ItemListener callbacks that either open a TrackResultFragment for a saved result or
 * launch SplitTrackActivity with action 2. onDestroy disposes the presenter's subscriptions and
 * drops both references, so no callback reaches a destroyed activity.
 */
package com.zallatix.backtrackit.splittrack;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.homepage.ItemListener;
import app.homepage.TrackListAdapter;
import app.ui.ActionClickListener;

import com.google.android.gms.common.internal.v_2;
import com.zallatix.backtrackit.R;

import app.media.TrackResultFragment;

import app.window.WindowUtil;

import app.ui3.Browser;

import io.reactivex.disposables.CompositeDisposable;

public class SplitTracksListActivity extends AppCompatActivity implements ItemListener {
    public static final int DEFAULT_MODE = 0;
    public View loadingView;
    public TextView messageText;
    public TextView actionButton;
    public RecyclerView recyclerView;
    public TrackListAdapter trackAdapter;
    public v_2 presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_track_list);
        Browser.setStatusBarColor(this, 0);
        // Content draws behind the system bars, which is why the toolbar gets the top inset
        // applied.
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Browser.applyTopInset(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null. Any exception here is swallowed, and the screen
        // simply has no title or up arrow.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Split Tracks");
        } catch (Exception ignored) {
        }
        loadingView = findViewById(R.id.state_loading);
        messageText = findViewById(R.id.state_message);
        actionButton = findViewById(R.id.state_action);
        recyclerView = findViewById(R.id.list);
        actionButton.setOnClickListener(new ActionClickListener(22, this));
        v_2 listPresenter = new v_2(25, false);
        listPresenter.A = this;
        listPresenter.B = new CompositeDisposable();
        presenter = listPresenter;
        // Called only after A and B are set, because the presenter starts with this activity and
        // the disposable container in place.
        listPresenter.q();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        v_2 listPresenter = presenter;
        ((CompositeDisposable) listPresenter.B).dispose();
        listPresenter.B = null;
        listPresenter.A = null;
        presenter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow closes the screen instead of navigating up.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSplitTrackSaved(SplitTrackResult splitTrackResult) {
        try {
            Fragment fragment = new TrackResultFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("result", splitTrackResult);
            fragment.setArguments(bundle);
            // Added with no container and no tag. commitAllowingStateLoss lets this run even after
            // the activity state has been saved.
            getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSplitResultReady(SplitTrackResult splitTrackResult) {
        Intent intent = new Intent(this, SplitTrackActivity.class);
        intent.putExtra("splitTrackResult", splitTrackResult);
        // Action 2 tells SplitTrackActivity it was opened with an existing result.
        intent.putExtra("action", 2);
        startActivity(intent);
    }

    public void setLoading(boolean loading) {
        // 8 is View.GONE and 0 is View.VISIBLE. The message and action views are hidden in both
        // states, and only the spinner follows loading.
        this.messageText.setVisibility(8);
        this.actionButton.setVisibility(8);
        this.loadingView.setVisibility(loading ? 0 : 8);
    }
}
