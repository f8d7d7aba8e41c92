package app.playlist;

import com.zallatix.backtrackit.objects.SongFile;

import kotlin.Unit;

/**
 * The body of one song in a list reordered by dragging (DraggableItems gives it the column scope
 * and whether the song is held): the song's row, shown selected while held; a tap hands the song
 * to onClick and a long press to onLongPress.
 */
public final class SubSongItemRow implements d8.g_2 {
    public final SongFile song;
    public final d8.c_2 onClick;
    public final d8.c_2 onLongPress;

    public SubSongItemRow(SongFile song, d8.c_2 onClick, d8.c_2 onLongPress) {
        this.song = song;
        this.onClick = onClick;
        this.onLongPress = onLongPress;
    }

    @Override
    public Object e(Object columnScope, Comparable dragging, Object composer, Object changed) {
        boolean held = dragging instanceof Boolean && (Boolean) dragging;
        SongListContent.SongRow(song, held, onClick, onLongPress, true, false,
                (runtime.Composer) P.p_2.of(composer), 0, 0);
        return Unit.INSTANCE;
    }
}
