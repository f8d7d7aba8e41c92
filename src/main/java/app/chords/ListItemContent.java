package app.chords;

import java.util.List;

import androidx.compose.runtime.MutableIntState;

import app.playlist.DragState;

import kotlin.jvm.functions.Function1;

/**
 * The chord lists' item content under the name ChordListBuilder uses: the same as SongListContent,
 * to which each call is handed on (mode 0 with the two bounds' states, mode 1 with a DragState).
 */
public final class ListItemContent extends e8.j implements d8.g_2 {
    public final SongListContent content;

    public ListItemContent(List items, MutableIntState lower, MutableIntState upper, Function1 onResult) {
        super(4);
        this.content = new SongListContent(items, state(lower), state(upper), callback(onResult));
    }

    public ListItemContent(List items, DragState dragState, Function1 onResult, Function1 onBeginDrag) {
        super(4);
        this.content = new SongListContent(items, dragState, callback(onResult), callback(onBeginDrag));
    }

    private static P.c0_2 state(MutableIntState state) {
        return state instanceof P.c0_2 ? (P.c0_2) state : new P.c0_2(state);
    }

    private static d8.c_2 callback(Function1 function) {
        return function == null || function instanceof d8.c_2 ? (d8.c_2) function : function::invoke;
    }

    @Override
    public Object e(Object scope, Comparable index, Object composer, Object changed) {
        return content.e(scope, index, composer, changed);
    }
}
