/*
 * Fills a Compose LazyColumn with one row per list element by passing a count, an optional key
 * function, a content-type function and a row renderer to LazyListScope.items. Kind 0 is set by
 * the constructor taking two MutableIntStates and gives rows no key function. Kind 1 is set by the
 * DragState constructor and keys each row through an ItemKeyCallback built with a SongComparator.
 */
package app.chords;

import app.misc.ItemKeyCallback;
import app.playlist.DragState;
import app.playlist.SongComparator;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChordListBuilder implements Function1 {
    public final int kind;
    public final List items;
    /**
     * Holds the DragState for kind 1 or the first MutableIntState for kind 0. invoke casts it by
     * kind, so it must match the constructor used.
     */
    public final Object owner;
    public final Function1 itemContent;
    /**
     * Holds the header Function1 for kind 1 or the second MutableIntState for kind 0.
     */
    public final Object headerContent;

    public ChordListBuilder(List list, DragState dragState, Function1 itemContent, Function1 headerContent) {
        this.kind = 1;
        this.items = list;
        this.owner = dragState;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
    }

    public ChordListBuilder(List list, MutableIntState firstState, MutableIntState secondState, Function1 itemContent) {
        this.kind = 0;
        this.items = list;
        this.owner = firstState;
        this.headerContent = secondState;
        this.itemContent = itemContent;
    }

    @Override // d8.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                ListItemContent chordItemContent = new ListItemContent(this.items, (MutableIntState) this.owner, (MutableIntState) this.headerContent, this.itemContent);
                // A null key makes the lazy list key rows by position, so row state follows the
                // index rather than the item.
                listScope.items(this.items.size(), null, new ListIndexCallback(0, this.items), new X.b_2(-1091073711, chordItemContent, true));
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyListScope trackListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                Intrinsics.checkNotNullParameter(trackListScope, "$this$LazyColumn");
                int size = this.items.size();
                SongComparator songComparatorKeyComparator = new SongComparator(0);
                List list = this.items;
                ItemKeyCallback itemKeyCallback = new ItemKeyCallback(songComparatorKeyComparator, 15, list);
                ListIndexCallback listIndexCallback = new ListIndexCallback(3, list);
                ListItemContent trackItemContent = new ListItemContent(this.items, (DragState) this.owner, this.itemContent, (Function1) this.headerContent);
                // Compose requires the keys from itemKeyCallback to be unique within the list. The
                // size is read once before the call.
                trackListScope.items(size, itemKeyCallback, listIndexCallback, new X.b_2(-1091073711, trackItemContent, true));
                return Unit.INSTANCE;
        }
    }
}
