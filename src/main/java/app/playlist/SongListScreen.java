package app.playlist;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import runtime.Composer;

/**
 * The song list of a PlaylistUiState: nothing while it loads, then its items (the songs) as a
 * scrolling list, the checked ones shown as selected in selection mode. The state is read through
 * its public fields (items, isLoading, isSelectionMode).
 */
public final class SongListScreen {
    private SongListScreen() {
    }

    /**
     * onSongClick gets a tapped song, onSongLongClick a long-pressed one; onSongMoved (from, to) is
     * for reordering, which this list does not offer.
     */
    public static void SongList(Object uiState, Function1 onSongClick, Function1 onSongLongClick, d8.e_2 onSongMoved,
            P.p_2 composer, int changed) {
        PlaylistUiState state = (PlaylistUiState) uiState;
        boolean selectionMode = state.isSelectionMode;
        List songs = state.isLoading || state.items == null ? Collections.emptyList() : state.items;
        SongListContent.FilteredSongsList(songs, selectionMode, onSongClick, onSongLongClick,
                (Composer) P.p_2.of(composer), changed);
    }
}
