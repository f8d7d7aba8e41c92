/*
 * Fills a lazy column with one entry per element of the tracks list. Each entry gets a key and a
 * content type derived from the list and is drawn by HeaderOrTrackItemContent, which requires
 * every element to be a header or track item.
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

public final class LazyListBuilder implements Function1 {
    public final List tracks;
    public final Function1 onClick;
    public final Function1 onLongClick;

    public LazyListBuilder(List tracks, Function1 onClick, Function1 onLongClick) {
        this.tracks = tracks;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        CallbackHandlers handlers = new CallbackHandlers(4);
        List tracks = this.tracks;
        // The size is read on each invocation, so an empty list adds no items. The item content
        // gets the same list, so keys, content types and rows all index into one list.
        int size = tracks.size();
        IndexedLambda key = new IndexedLambda(handlers, 13, tracks);
        ListIndexCallback contentType = new ListIndexCallback(1, tracks);
        HeaderOrTrackItemContent itemContent = new HeaderOrTrackItemContent(tracks, this.onClick, this.onLongClick);
        scope.items(size, key, contentType, new ComposableLambda(-632812321, itemContent, true));
        return Unit.INSTANCE;
    }
}
