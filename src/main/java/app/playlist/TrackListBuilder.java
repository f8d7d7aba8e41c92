/*
 * Fills a lazy column with one row per element of the tracks list, taking keys and content types
 * from that list. Each row is drawn by TrackListContentFactory, which receives the list, the
 * selectable flag and both click callbacks.
 */
package app.playlist;

import androidx.compose.foundation.lazy.LazyListScope;
import app.chords.CallbackHandlers;
import app.chords.ListIndexCallback;
import app.misc.IndexedLambda;
import composable.ComposableLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TrackListBuilder implements Function1 {
    public final List tracks;
    public final boolean selectable;
    public final Function1 onClick;
    public final Function1 onLongClick;

    public TrackListBuilder(List tracks, boolean selectable, Function1 onClick, Function1 onLongClick) {
        this.tracks = tracks;
        this.selectable = selectable;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        CallbackHandlers handlers = new CallbackHandlers(6);
        List tracks = this.tracks;
        // The count is taken when invoke runs, so an empty list yields no rows. The same list
        // object feeds keys, content types and row content, which keeps their indices aligned.
        int size = tracks.size();
        IndexedLambda key = new IndexedLambda(handlers, 14, tracks);
        ListIndexCallback contentType = new ListIndexCallback(2, tracks);
        Function1 onClick = this.onClick;
        Function1 onLongClick = this.onLongClick;
        boolean selectable = this.selectable;
        TrackListContentFactory itemContent = new TrackListContentFactory(tracks, selectable, onClick, onLongClick);
        scope.items(size, key, contentType, new ComposableLambda(-632812321, itemContent, true));
        return Unit.INSTANCE;
    }
}
