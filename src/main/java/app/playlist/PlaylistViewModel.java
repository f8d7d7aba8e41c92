package app.playlist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.tasks2.PlaylistTask;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The playlist screen's view model: loads the playlist's songs into state (a PlaylistUiState),
 * filters them by the search query, plays a tapped song or checks it in selection mode, and hands
 * one-off actions (play, toast) to the screen through actions. Writers of state copy the current
 * value and retry compareAndSet until it lands.
 */
public final class PlaylistViewModel extends AndroidViewModel {
    public final Playlist playlist;
    public final MutableStateFlow state;
    public final MutableSharedFlow actions;
    /** The running database loads, disposed with the view model. */
    public final CompositeDisposable loader = new CompositeDisposable();
    /** All the playlist's songs while a search query narrows state's items; null otherwise. */
    private List allSongs;

    public PlaylistViewModel(Application application, Playlist playlist) {
        super(application);
        this.playlist = playlist;
        this.state = StateFlowKt.MutableStateFlow(PlaylistUiState.initial());
        this.actions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
        loadPlaylist();
    }

    private PlaylistUiState current() {
        return (PlaylistUiState) state.getValue();
    }

    /** Loads the playlist's songs from the database off the main thread; loading shows meanwhile. */
    public void loadPlaylist() {
        Object value;
        while (!state.compareAndSet(value = state.getValue(),
                PlaylistUiState.copy((PlaylistUiState) value, null, null, null, true, null, false, false, false, 495))) {
        }
        Single<Object> load = Single.fromCallable(new PlaylistTask(BacktrackitApp.databaseHelper, playlist, 1));
        loader.add(load
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSongsLoaded, this::onLoadFailed));
    }

    private void onSongsLoaded(Object result) {
        List songs = (List) result;
        allSongs = null;
        Object value;
        PlaylistUiState next;
        do {
            value = state.getValue();
            next = PlaylistUiState.copy((PlaylistUiState) value, songs, null, null, false, "", false, false, false, 205);
            // A grouped list is grouped again from the new songs.
            if (next.isGrouped) {
                BpmGroups grouped = groupByBpm(sortedByBpm(songs));
                next = PlaylistUiState.copy(next, null, grouped.groups, grouped.order, false, null, false, false, false, 499);
            }
        } while (!state.compareAndSet(value, next));
    }

    private void onLoadFailed(Throwable error) {
        Object value;
        while (!state.compareAndSet(value = state.getValue(),
                PlaylistUiState.copy((PlaylistUiState) value, null, null, null, false, null, false, false, false, 495))) {
        }
        startAction(new ToastMessage("Could not load the playlist's songs"));
    }

    /** Shows only the songs whose title, artist or album contains query; an empty query shows all. */
    public void setSearchQuery(String query) {
        String text = query == null ? "" : query;
        if (allSongs == null) {
            if (text.isEmpty()) {
                return;
            }
            allSongs = current().items;
        }
        List all = allSongs;
        List shown;
        if (text.isEmpty()) {
            shown = all;
            allSongs = null;
        } else {
            shown = new ArrayList();
            for (Object song : all) {
                if (((SongFile) song).filter(text)) {
                    shown.add(song);
                }
            }
        }
        Object value;
        while (!state.compareAndSet(value = state.getValue(),
                PlaylistUiState.copy((PlaylistUiState) value, shown, null, null, false, text, false, false, false, 477))) {
        }
    }

    /** Hands action to the screen (it collects actions while started). */
    public void startAction(PlaylistAction action) {
        actions.tryEmit(action);
    }

    /** The songs that can be played now: all device songs, and backing tracks the user may play. */
    public List filterAccessible(List songs) {
        ArrayList accessible = new ArrayList();
        if (songs == null) {
            return accessible;
        }
        for (Object song : songs) {
            if (!(song instanceof BackingTrack) || ((BackingTrack) song).canBeAccessed()) {
                accessible.add(song);
            }
        }
        return accessible;
    }

    /** In selection mode a tap checks or unchecks song; otherwise the playlist plays from song. */
    public void onSongClick(SongFile song) {
        PlaylistUiState uiState = current();
        if (uiState.isSelectionMode) {
            song.isChecked = !song.isChecked;
            // A new list, so the screen sees a changed state.
            List items = new ArrayList(uiState.items);
            Object value;
            while (!state.compareAndSet(value = state.getValue(),
                    PlaylistUiState.copy((PlaylistUiState) value, items, null, null, false, null, false, false, false, 509))) {
            }
            return;
        }
        ArrayList songs = (ArrayList) filterAccessible(uiState.items);
        int index = songs.indexOf(song);
        if (index < 0) {
            startAction(new ToastMessage(songs.isEmpty() ? "No songs are available to play" : "This song is not available to play"));
            return;
        }
        startAction(new PlayAction(index, songs, String.valueOf(playlist.mId), "Playlist: " + playlist.title));
    }

    /** Moves the song at from to to in the shown order. */
    public void onSongMoved(int from, int to) {
        Object value;
        PlaylistUiState next;
        do {
            value = state.getValue();
            List items = new ArrayList(((PlaylistUiState) value).items);
            if (from < 0 || from >= items.size() || to < 0 || to >= items.size() || from == to) {
                return;
            }
            items.add(to, items.remove(from));
            next = PlaylistUiState.copy((PlaylistUiState) value, items, null, null, false, null, false, false, true, 253);
        } while (!state.compareAndSet(value, next));
    }

    private static List sortedByBpm(List songs) {
        ArrayList sorted = new ArrayList(songs);
        // Slowest first, songs without a tempo last.
        sorted.sort((a, b) -> Integer.compare(tempoKey((SongFile) a), tempoKey((SongFile) b)));
        return sorted;
    }

    private static int tempoKey(SongFile song) {
        return song.bpm > 0 ? song.bpm : Integer.MAX_VALUE;
    }

    /**
     * Groups songs (already in tempo order) by tempo: "120 BPM" and the like, and "Unknown BPM"
     * for songs without one. The labels come in the songs' order.
     */
    public static BpmGroups groupByBpm(List songs) {
        Map groups = new LinkedHashMap();
        List order = new ArrayList();
        for (Object item : songs) {
            SongFile song = (SongFile) item;
            String label = song.bpm > 0 ? song.bpm + " BPM" : "Unknown BPM";
            List group = (List) groups.get(label);
            if (group == null) {
                group = new ArrayList();
                groups.put(label, group);
                order.add(label);
            }
            group.add(song);
        }
        return new BpmGroups(groups, order);
    }

    @Override
    protected void onCleared() {
        loader.dispose();
    }
}
