package app.ui.drummer;

import android.view.View;

import com.zallatix.backtrackit.activities.drummer.DrummerActivity;

import java.util.ArrayList;

/**
 * Kind 0 is the duplicate button, any other kind a row tap. Both do nothing while the holder has
 * no activity.
 */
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
                TrackViewHolder trackViewHolder = this.holder;
                DrummerActivity drummerActivity = trackViewHolder.drummer;
                if (drummerActivity != null) {
                    // Seeks to the item's playlist position, so index must match the track's place
                    // in the media source.
                    drummerActivity.player.player.seekTo(this.item.index, -9223372036854775807L);
                    return;
                }
                return;
            case 0:
                TrackViewHolder trackViewHolder2 = this.holder;
                DrummerActivity drummerActivity2 = trackViewHolder2.drummer;
                if (drummerActivity2 != null) {
                    DrumTrackItem drumTrackItem = this.item;
                    int n = drumTrackItem.index;
                    DrumTrackItem drumTrackItem2 = (DrumTrackItem) drummerActivity2.adapter.items.get(n);
                    // The copy gets index -1 and no highlight. It is inserted at n, ahead of the
                    // original.
                    DrumTrackItem drumTrackItem3 = new DrumTrackItem(-1, drumTrackItem2.title, false);
                    DrumListAdapter drumListAdapter = drummerActivity2.adapter;
                    ArrayList arrayList = drumListAdapter.items;
                    if (n < arrayList.size()) {
                        arrayList.size();
                        arrayList.add(n, drumTrackItem3);
                        drumListAdapter.notifyItemInserted(n);
                    }
                    drummerActivity2.updateTrackStates(true);
                    // isPlaying() is read before pause() so the reloaded playlist keeps the
                    // earlier play state.
                    drummerActivity2.loadPlaylist(drummerActivity2.player.player.isPlaying());
                    drummerActivity2.player.player.pause();
                    drummerActivity2.trackList.scrollToPosition(n);
                    return;
                }
                return;
        }
    }
}
