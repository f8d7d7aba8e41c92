/*
 * Re-invokes the filtered songs list composable with the stored tracks, selectable flag and
 * callbacks. It uses the composer it is given and flags built from the stored changed value with
 * its lowest bit set.
 */
package app.playlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.ChangedFlags;
import runtime.Composer;

import java.util.List;

public final class TrackListContentWrapper implements Function2 {
    public final List tracks;
    public final boolean selectable;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int changed;

    public TrackListContentWrapper(List tracks, boolean selectable, Function1 onClick, Function1 onLongClick, int changed) {
        this.tracks = tracks;
        this.selectable = selectable;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        int flags = ChangedFlags.update(this.changed | 1);
        SongListContent.FilteredSongsList(this.tracks, this.selectable, this.onClick, this.onLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
