/*
 * Draws one item of a lazy song list, taking the item scope, index, composer and changed flags
 * that a lazy list passes to item content. It reads the song at the index from the shared tracks
 * list and renders it with SongListContent.SongRow, followed by a divider. It skips the body when
 * the flags mark the scope and index as unchanged.
 */
package app.playlist;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.zallatix.backtrackit.objects.SongFile;

import functions.Function4;
import intrinsics.FunctionBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import material.Dividers;
import resources.ColorResources;
import runtime.Composer;

/**
 * Item content for a lazy list of songs: the song at the index as a SongRow (shown selected when the
 * list is selectable and the song is checked) and a divider under it.
 */
public final class TrackListContentFactory extends FunctionBase implements Function4 {
    public final List tracks;
    public final boolean selectable;
    public final Function1 onClick;
    public final Function1 onLongClick;

    public TrackListContentFactory(List tracks, boolean selectable, Function1 onClick, Function1 onLongClick) {
        super(4);
        this.tracks = tracks;
        this.selectable = selectable;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public Object invoke(Object scope, Comparable indexValue, Object composerValue, Object changedValue) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int index = ((Number) indexValue).intValue();
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        int dirty = changed;
        // Bits 0xe hold the scope's flag. When the caller gives none, the composer is asked: 4
        // means changed, 2 means the same.
        if ((changed & 0xe) == 0) {
            dirty |= composer.changed(itemScope) ? 4 : 2;
        }
        // Bits 0x70 hold the index's flag: 32 means changed, 16 means the same.
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146 (128+16+2), that is the scope and index
        // marked the same plus bit 128, and the composer allows skipping; the earlier row is then
        // kept.
        if ((dirty & 0x2db) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SongFile song = (SongFile) tracks.get(index);
        // A row shows as selected only when the list is selectable and the song's isChecked is
        // set.
        SongListContent.SongRow(song, selectable && song.isChecked, onClick, onLongClick, true, false, composer, 0, 0);
        // The divider colour is looked up through the composer, so it follows the current
        // resources.
        Dividers.divider(null, 0.0F, ColorResources.colorResource(2131099814, composer), composer, 0);
        return Unit.INSTANCE;
    }
}
