/*
 * Re-invokes the song row composable with every argument captured at construction. A later call
 * therefore draws the same song with the same selection and callbacks, changing only the composer
 * it renders into.
 */
package app.playlist;

import com.zallatix.backtrackit.objects.SongFile;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.ChangedFlags;
import runtime.Composer;

public final class TrackRowContent implements Function2 {
    public final SongFile song;
    public final boolean selected;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final boolean enabled;
    public final boolean songLocated;
    public final int changed;
    public final int defaults;

    public TrackRowContent(SongFile song, boolean selected, Function1 onClick, Function1 onLongClick, boolean enabled, boolean songLocated, int changed, int defaults) {
        this.song = song;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.songLocated = songLocated;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // changed gets its lowest bit set and goes through ChangedFlags.update, while defaults is
        // passed on untouched. A null or non-Integer second argument makes the cast throw.
        int flags = ChangedFlags.update(this.changed | 1);
        boolean songLocated = this.songLocated;
        int defaults = this.defaults;
        SongListContent.SongRow(this.song, this.selected, this.onClick, this.onLongClick, this.enabled, songLocated, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
