package app.ui.list;

import android.view.View;

import app.homepage.ItemListener;
import app.media.TrackViewHolder;

import com.zallatix.backtrackit.objects.BackingTrack;

/**
 * The two buttons of a backing-track row with controls (TrackViewHolder, view type 4), reported to
 * the row's ItemListener: kind 0 is the title, shown when the track has a preview, and goes to
 * onSortChanged, which plays the preview; kind 1 is the Download/Play button and goes to
 * onTrackDownload, which plays a downloaded track or downloads it.
 */
public final class TrackActionListener implements View.OnClickListener {
    public final TrackViewHolder holder;
    public final BackingTrack track;
    public final int kind;

    public TrackActionListener(TrackViewHolder holder, BackingTrack track, int kind) {
        this.holder = holder;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ItemListener listener = (ItemListener) holder.callback;
        if (listener == null) {
            return;
        }
        if (kind == 0) {
            listener.onSortChanged(track);
        } else {
            listener.onTrackDownload(track);
        }
    }
}
