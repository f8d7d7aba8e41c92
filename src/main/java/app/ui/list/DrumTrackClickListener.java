/*
 * Routes a click on a drum-track row to the holder's ItemListener by actionType, reading listener
 * and track from the holder at click time. Actions 0 and 1 both report a selection, 2 calls
 * onSortChanged and any other value reports a play. Every branch does nothing when the listener is
 * null.
 */
package app.ui.list;

import android.view.View;

import app.homepage.ItemListener;

public final class DrumTrackClickListener implements View.OnClickListener {
    /**
     * As set in DrumTrackViewHolder.bind: 0 action icon, 1 cover, 2 preview button, 3 play
     * overlay.
     */
    public final int actionType;
    public final DrumTrackViewHolder holder;

    public DrumTrackClickListener(DrumTrackViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
        case 0:
            DrumTrackViewHolder drumTrackViewHolder = holder;
            ItemListener listener = drumTrackViewHolder.listener;
            if (listener != null) {
                listener.onDrumTrackSelected(drumTrackViewHolder.track);
            }
            break;
        case 1:
            DrumTrackViewHolder drumTrackViewHolder2 = holder;
            ItemListener listener2 = drumTrackViewHolder2.listener;
            if (listener2 != null) {
                listener2.onDrumTrackSelected(drumTrackViewHolder2.track);
            }
            break;
        case 2:
            DrumTrackViewHolder drumTrackViewHolder3 = holder;
            ItemListener listener3 = drumTrackViewHolder3.listener;
            if (listener3 != null) {
                listener3.onSortChanged(drumTrackViewHolder3.track);
            }
            break;
        default:
            DrumTrackViewHolder drumTrackViewHolder4 = holder;
            ItemListener listener4 = drumTrackViewHolder4.listener;
            if (listener4 != null) {
                listener4.onDrumTrackPlayed(drumTrackViewHolder4.track);
            }
            break;
        }
    }
}
