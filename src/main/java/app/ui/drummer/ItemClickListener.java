/*
 * Handles clicks on a track row by kind. Kind 0 duplicates the row's track in the drummer's list
 * and reloads the playlist; any other kind seeks the player to the row's item. Both act through
 * the holder's drummer and do nothing when it is null.
 */
package app.ui.drummer;

import android.view.View;

import androidx.media3.common.C;

import com.zallatix.backtrackit.activities.drummer.DrummerActivity;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final TrackViewHolder holder;
    public final DrumTrackItem item;

    public ItemClickListener(TrackViewHolder trackViewHolder, DrumTrackItem drumTrackItem, int n) {
        this.kind = n;
        this.holder = trackViewHolder;
        this.item = drumTrackItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                DrummerActivity drummerActivity = this.holder.drummer;
                if (drummerActivity != null) {
                    // item.index is used as the media item index, and C.TIME_UNSET seeks to that
                    // item's default start position.
                    drummerActivity.player.player.seekTo(this.item.index, C.TIME_UNSET);
                    return;
                }
                return;
            case 0:
                DrummerActivity drummer = this.holder.drummer;
                if (drummer != null) {
                    int position = this.item.index;
                    // item.index must be a valid position in the adapter list here, or items.get
                    // throws.
                    DrumTrackItem original = (DrumTrackItem) drummer.adapter.items.get(position);
                    // The copy gets index -1 and no highlight. It is inserted at position, ahead of
                    // the original.
                    DrumTrackItem copy = new DrumTrackItem(-1, original.title, false);
                    DrumListAdapter drumListAdapter = drummer.adapter;
                    ArrayList arrayList = drumListAdapter.items;
                    // With three rows, duplicating index 1 puts the copy at 1 and shifts the
                    // original to 2; the steps below still run when nothing was inserted.
                    if (position < arrayList.size()) {
                        arrayList.size();
                        arrayList.add(position, copy);
                        drumListAdapter.notifyItemInserted(position);
                    }
                    drummer.updateTrackStates(true);
                    // isPlaying is read before the pause, so loadPlaylist learns whether playback
                    // was running; the player is then paused and the list scrolled to the copy.
                    drummer.loadPlaylist(drummer.player.player.isPlaying());
                    drummer.player.player.pause();
                    drummer.trackList.scrollToPosition(position);
                    return;
                }
                return;
        }
    }
}
