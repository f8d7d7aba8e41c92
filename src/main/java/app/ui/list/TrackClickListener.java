/*
 * Routes a click on a backing-track row to the holder's ItemListener by actionType, reading
 * listener and track from the holder at click time; actions 0 and 2 call onTrackRemoved, 1 calls
 * onTrackFavorite and any other value calls onTrackPlayed.
 */
package app.ui.list;

import android.view.View;

import app.homepage.ItemListener;
import com.zallatix.backtrackit.objects.BackingTrack;

public final class TrackClickListener implements View.OnClickListener {
    /**
     * As set in BackingTrackViewHolder.bind: 0 play view, 1 icon of an accessible track, 2 icon of
     * a locked track, 3 info button.
     */
    public final int actionType;
    public final BackingTrackViewHolder holder;

    public TrackClickListener(BackingTrackViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
        case 0:
            BackingTrackViewHolder viewHolder = holder;
            ItemListener listener = viewHolder.listener;
            if (listener != null) {
                // Only actions 0 and 3 check for a missing listener.
                listener.onTrackRemoved((BackingTrack) viewHolder.track);
            }
            break;
        case 1:
            BackingTrackViewHolder viewHolder2 = holder;
            // Actions 1 and 2 call the listener without a null check, so the holder's listener
            // must be set whenever they can fire.
            viewHolder2.listener.onTrackFavorite((BackingTrack) viewHolder2.track);
            break;
        case 2:
            BackingTrackViewHolder viewHolder3 = holder;
            viewHolder3.listener.onTrackRemoved((BackingTrack) viewHolder3.track);
            break;
        default:
            BackingTrackViewHolder viewHolder4 = holder;
            ItemListener listener4 = viewHolder4.listener;
            if (listener4 != null) {
                listener4.onTrackPlayed((BackingTrack) viewHolder4.track);
            }
            break;
        }
    }
}
