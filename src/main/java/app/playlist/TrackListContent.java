/*
 * Re-invokes the songs list composable with the tracks and click callbacks captured at
 * construction. It passes the composer it receives and flags derived from the stored changed
 * value.
 */
package app.playlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.ChangedFlags;
import runtime.Composer;

import java.util.List;

public final class TrackListContent implements Function2 {
    public final List tracks;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int changed;

    public TrackListContent(List tracks, Function1 onClick, Function1 onLongClick, int changed) {
        this.tracks = tracks;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The lowest bit of changed is set before it goes through ChangedFlags.update. The second
        // argument must be a non-null Integer, though its value is ignored.
        int flags = ChangedFlags.update(this.changed | 1);
        Function1 onClick = this.onClick;
        Function1 onLongClick = this.onLongClick;
        SongListContent.SongsList(this.tracks, onClick, onLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
