package app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.songspage.SongsListActivity;
import com.zallatix.backtrackit.data.FlagHolder;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import media.SongLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of SongsListActivity: loads the device's songs (as stored rows, see
 * SongLoader.syncSongs) off the main thread, in the order the
 * "sortalphabetically" preference picks (by title, or newest first), and hands them to the view.
 */
public final class SplitEvent {
    public SongsListActivity view;
    public boolean isSearching;
    public FlagHolder flagHolder;
    public CompositeDisposable disposables;
    public List<SongFile> songs = new ArrayList<>();

    public void loadSongs() {
        SongsListActivity activity = this.view;
        if (activity == null) {
            return;
        }
        boolean sortAlphabetically = ((SharedPreferences) Q1_2.n(activity).A).getBoolean("sortalphabetically", false);
        disposables.add(Single.fromCallable(() -> querySongs(activity.getApplicationContext(), sortAlphabetically))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    this.songs = result;
                    // The view is null once the activity is destroyed.
                    if (this.view != null) {
                        this.view.showSongs(result);
                    }
                }, error -> {
                    if (this.view != null) {
                        this.view.showSongs(null);
                    }
                }));
    }

    /** Loads the list again, after a song was added, changed or the sort order switched. */
    public void refresh() {
        loadSongs();
    }

    private static List<SongFile> querySongs(Context context, boolean sortAlphabetically) throws Exception {
        List<SongFile> result = SongLoader.syncSongs(context);
        if (sortAlphabetically) {
            Collections.sort(result, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        } else {
            Collections.sort(result, (a, b) -> Integer.compare(b.id, a.id));
        }
        return result;
    }
}
