/*
 * Reports a click on a performance row to the ItemListener stored in the holder's callback field.
 * Mode 0 sends the performance itself, and any other mode sends its musician. The performance is
 * fixed when this listener is built, but the callback is read at click time, so a callback set or
 * cleared after binding still takes effect. With no callback, the click is ignored.
 */
package app.ui.list;

import android.view.View;

import com.zallatix.backtrackit.data.BackingTrackPerformance;

import app.homepage.ItemListener;
import app.media.TrackViewHolder;

public final class PerformanceItemClickListener implements View.OnClickListener {
    public final int mode;
    public final TrackViewHolder item;
    public final BackingTrackPerformance performance;

    public PerformanceItemClickListener(TrackViewHolder item, BackingTrackPerformance performance, int mode) {
        this.mode = mode;
        this.item = item;
        this.performance = performance;
    }

    public final void onClick(View view) {
        TrackViewHolder item = this.item;
        BackingTrackPerformance bt = this.performance;
        switch (mode) {
            case 0:
                Object listener = item.callback;
                if (listener != null) {
                    ((ItemListener) listener).onPerformanceSelected(bt);
                    return;
                }
                return;
            default:
                Object listener2 = item.callback;
                if (listener2 != null) {
                    ((ItemListener) listener2).onMusicianSelected(bt.getMusician());
                    return;
                }
                return;
        }
    }
}
