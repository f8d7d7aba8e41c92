/*
 * View that can show an initial track list or update one already shown, and that also handles
 * loading states.
 */
package com.zallatix.backtrackit.data;

import java.util.ArrayList;

public interface TrackListView extends LoadingView {
    void showTracks(ArrayList tracks);
    void updateTracks(ArrayList tracks);
}
