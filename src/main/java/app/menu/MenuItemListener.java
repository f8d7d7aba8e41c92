/*
 * Kind 0 copies the presenter's song list, shows the refresh spinner, swaps the sort item for the
 * cancel item and runs analyse on the io scheduler; the outcome reaches onAnalysisCompleted on the
 * main thread. The subscription goes into the presenter's disposables. Any other kind toggles the
 * "sortalphabetically" flag in the SharedPreferences held by the Q1_2 holder and reloads the list.
 */
package app.menu;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.google.android.gms.internal.measurement.Q1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.SongsListActivity;
import com.zallatix.backtrackit.data.AnalysisTask;
import com.zallatix.backtrackit.data.BpmDetectionResult;
import com.zallatix.backtrackit.data.SongAnalysisManager;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Menu items of SongsListActivity, by kind. Kind 0 finds the key and BPM of every listed song
 * that has none yet, one after another off the main thread, and reports to onAnalysisCompleted.
 * Kind 1 switches the list between alphabetical and date-added order and reloads it.
 */
public final class MenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final SongsListActivity activity;
    public final int kind;

    public MenuItemListener(SongsListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every kind other than 0 acts as the sort toggle.
        if (kind == 0) {
            analyseAll();
        } else {
            SharedPreferences preferences = (SharedPreferences) Q1_2.n(activity).A;
            // The stored default is false, so the first click turns alphabetical order on; the
            // title then names the order a second click would switch back to.
            boolean sortAlphabetically = !preferences.getBoolean("sortalphabetically", false);
            preferences.edit().putBoolean("sortalphabetically", sortAlphabetically).apply();
            item.setTitle(sortAlphabetically ? "Sort by date added" : "Sort alphabetically");
            // apply updates the in-memory preferences at once, so this reload already sees the new
            // order.
            activity.songsPresenter.refresh();
        }
        return true;
    }

    private void analyseAll() {
        FirebaseCrashlytics.getInstance().log("3SongsListActivity Analyse all tracks Started");
        // The copy gives the background loop its own list, so structural changes to the
        // presenter's list during analysis do not affect it.
        List<SongFile> songs = new ArrayList<>(activity.songsPresenter.songs);
        activity.swipeRefreshLayout.setRefreshing(true);
        if (activity.sortMenuItem != null) activity.sortMenuItem.setVisible(false);
        if (activity.cancelMenuItem != null) {
            activity.cancelMenuItem.setVisible(true);
            activity.cancelMenuItem.setTitle(activity.getString(R.string.cancel));
        }
        // Adding the subscription to the presenter's disposables means disposing that container
        // stops the result from being delivered.
        activity.songsPresenter.disposables.add(Single.fromCallable(() -> analyse(songs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    activity.onAnalysisCompleted(success);
                    activity.songsPresenter.refresh();
                }, error -> activity.onAnalysisCompleted(false)));
    }

    /** Analyses the songs without a key or BPM and stores the results; false if any failed. */
    private static boolean analyse(List<SongFile> songs) {
        SongAnalysisManager manager = new SongAnalysisManager();
        boolean success = true;
        for (SongFile song : songs) {
            // A song is skipped only if it has a non-empty key and a positive BPM, so a song with
            // key "C" and BPM 0 is analysed again.
            if (song.key != null && !song.key.isEmpty() && song.bpm > 0) {
                continue;
            }
            try {
                // The call runs synchronously on this io thread, so songs are analysed one at a
                // time.
                BpmDetectionResult result = (BpmDetectionResult) new AnalysisTask(manager, song, 0).call();
                song.bpm = result.bpm;
                song.key = result.key;
                song.beatgridStartMs = result.beatgridStartMs;
                song.beatTimestampsMs = result.beatTimestampsMs;
                BacktrackitApp.databaseHelper.getSongDao().update(song);
            } catch (Exception e) {
                // A failed song does not stop the loop; the remaining songs are still analysed and
                // the overall result becomes false.
                success = false;
            }
        }
        return success;
    }
}
