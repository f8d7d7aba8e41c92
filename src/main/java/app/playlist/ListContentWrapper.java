/*
 * Re-invokes one of two song-list composables with arguments captured at construction. Kind 0
 * calls the searchable list with the message as a PlaylistUiState; any other kind calls the
 * draggable list with the message as a List.
 */
package app.playlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.ChangedFlags;
import runtime.Composer;

import java.util.List;

public final class ListContentWrapper implements Function2 {
    public final int kind;
    /**
     * The expected type depends on kind, and a mismatch shows up as a ClassCastException only when
     * invoke runs.
     */
    public final Object message;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function2 content;
    public final int changed;

    public ListContentWrapper(Object message, Function1 onFirst, Function1 onSecond, Function2 content, int changed, int kind) {
        this.kind = kind;
        this.message = message;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // The stored changed value has its lowest bit set before it goes through
                    // ChangedFlags.update. The second argument must be a non-null Integer, though
                    // its value is not used.
                    int flags = ChangedFlags.update(this.changed | 1);
                    Function1 onSecond = this.onSecond;
                    Function2 content = this.content;
                    SongListContent.SearchableSongList((PlaylistUiState) this.message, this.onFirst, onSecond, content, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.update(this.changed | 1);
                    Function1 onSecond = this.onSecond;
                    Function2 content = this.content;
                    SongListContent.DraggableSongList((List) this.message, this.onFirst, onSecond, content, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
