/*
 * A click handler tied to a TrackViewHolder. Mode 0 reports the holder's performance to the
 * holder's listener, and any other mode reports that performance's musician. Both values are read
 * from the holder at click time: the listener comes from subtitleView and the performance from
 * titleView. When no listener is set, the click does nothing.
 */
package app.ui.list;

import android.view.View;

import com.zallatix.backtrackit.data.BackingTrackPerformance;

import app.homepage.ItemListener;
import app.media.TrackViewHolder;

public final class PerformanceClickListener implements View.OnClickListener {
    public final int mode;
    public final TrackViewHolder item;

    public PerformanceClickListener(TrackViewHolder item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    public final void onClick(View view) {
        TrackViewHolder item = this.item;
        switch (mode) {
            case 0:
                Object listener = item.subtitleView;
                if (listener != null) {
                    ((ItemListener) listener).onPerformanceSelected((BackingTrackPerformance) item.titleView);
                    return;
                }
                return;
            default:
                Object listener2 = item.subtitleView;
                if (listener2 != null) {
                    ((ItemListener) listener2).onMusicianSelected(((BackingTrackPerformance) item.titleView).getMusician());
                    return;
                }
                return;
        }
    }
}
