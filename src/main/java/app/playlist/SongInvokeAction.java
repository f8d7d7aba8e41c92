/*
 * Calls the stored callback with the stored song each time a value is requested and returns Unit.
 * Both kinds behave alike, so each request makes exactly one callback call.
 */
package app.playlist;

import com.zallatix.backtrackit.objects.SongFile;
import kotlin.jvm.functions.Function1;
import com.google.common.base.Supplier;
import kotlin.Unit;

public final class SongInvokeAction implements Supplier {
    public final int kind;
    public final Function1 callback;
    public final SongFile song;

    /**
     * The same song instance is passed on every call.
     */
    public SongInvokeAction(Function1 callback, SongFile song, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.song = song;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    callback.invoke(song);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(song);
                    return Unit.INSTANCE;
                }
        }
    }
}
