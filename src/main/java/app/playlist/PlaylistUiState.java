package app.playlist;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What the playlist screen shows: the playlist's songs (items), their grouping by tempo (groups
 * keyed by bpm label, order the keys in display order), whether songs are loading, the search
 * query, and the grouped, selection and reordered flags. Immutable; every change is a copy.
 * Some callers read fields under other names: songs is items, sorted and bpmGrouping are
 * isGrouped, selecting is isSelectionMode.
 */
public final class PlaylistUiState {
    public final List items;
    public final List songs;
    public final Map groups;
    public final List order;
    public final boolean isLoading;
    public final String searchQuery;
    public final boolean isGrouped;
    public final boolean sorted;
    public final boolean bpmGrouping;
    public final boolean isSelectionMode;
    public final boolean selecting;
    public final boolean isReordered;

    public PlaylistUiState(List items, Map groups, List order, boolean isLoading, String searchQuery,
            boolean isGrouped, boolean isSelectionMode, boolean isReordered) {
        this.items = items;
        this.songs = items;
        this.groups = groups;
        this.order = order;
        this.isLoading = isLoading;
        this.searchQuery = searchQuery;
        this.isGrouped = isGrouped;
        this.sorted = isGrouped;
        this.bpmGrouping = isGrouped;
        this.isSelectionMode = isSelectionMode;
        this.selecting = isSelectionMode;
        this.isReordered = isReordered;
    }

    /** The state before anything is loaded: no songs, loading. */
    public static PlaylistUiState initial() {
        return new PlaylistUiState(Collections.emptyList(), Collections.emptyMap(), Collections.emptyList(),
                true, "", false, false, false);
    }

    /**
     * A copy of state with the given fields replaced. In mask, bit n + 1 set keeps state's own
     * value of the n-th field (items, groups, order, isLoading, searchQuery, isGrouped,
     * isSelectionMode, isReordered) and ignores the argument.
     */
    public static PlaylistUiState copy(PlaylistUiState state, Object items, Object groups, Object order,
            boolean isLoading, String searchQuery, boolean isGrouped, boolean isSelectionMode,
            boolean isReordered, int mask) {
        return new PlaylistUiState(
                (mask & 0x2) != 0 ? state.items : (List) items,
                (mask & 0x4) != 0 ? state.groups : (Map) groups,
                (mask & 0x8) != 0 ? state.order : (List) order,
                (mask & 0x10) != 0 ? state.isLoading : isLoading,
                (mask & 0x20) != 0 ? state.searchQuery : searchQuery,
                (mask & 0x40) != 0 ? state.isGrouped : isGrouped,
                (mask & 0x80) != 0 ? state.isSelectionMode : isSelectionMode,
                (mask & 0x100) != 0 ? state.isReordered : isReordered);
    }

    /** The same as copy. */
    public static PlaylistUiState copyWith(PlaylistUiState state, Object items, Object groups, Object order,
            boolean isLoading, String searchQuery, boolean isGrouped, boolean isSelectionMode,
            boolean isReordered, int mask) {
        return copy(state, items, groups, order, isLoading, searchQuery, isGrouped, isSelectionMode,
                isReordered, mask);
    }
}
