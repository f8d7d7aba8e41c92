package app.ui.drummer;

import com.zallatix.backtrackit.data.TrackListView;

/**
 * The interactive drum tracks list as its presenter sees it: it shows the tracks, progress and
 * errors of a drum genre (TrackListView).
 */
public interface DrumTracksView extends TrackListView {
}
