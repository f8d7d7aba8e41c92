/*
 * Rx predicate and mapper for loaded responses. test checks that the chosen model's list is
 * non-null. apply either sorts a backing-tracks list with enabled tracks first, or, for drum
 * tracks, enables every track when the full version is bought and then sorts.
 */
package com.zallatix.backtrackit.data;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Collections;

public final class TrackListProcessor implements Predicate, Function {
    /**
     * test and apply read this differently: test handles 0, 1, 3 and 5 and defaults to sub-genres,
     * while apply handles 2 and defaults to drum tracks.
     */
    public final int variant;

    public TrackListProcessor(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean test(Object o) {
        switch (variant) {
            case 0:
                return ((SectionsResponse) o).sections != null;
            case 1:
                return ((HomeAPIResponse) o).sections != null;
            case 3:
                return ((BackingTracksResponse) o).tracks != null;
            case 5:
                return ((InteractiveDrumTracksAPIResponse) o).tracks != null;
            default:
                return ((SubGenresAPIResponse) o).sections != null;
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (variant) {
            case 2: {
                BackingTracksResponse response = (BackingTracksResponse) o;
                Collections.sort(response.tracks, new TrackEnabledComparator(1));
                return response;
            }
            default: {
                InteractiveDrumTracksAPIResponse response = (InteractiveDrumTracksAPIResponse) o;
                // Read once before the loop; when it is true, every track ends up enabled.
                boolean isFullVersion = BacktrackitApp.instance.isPurchased();
                for (InteractiveDrumTrack track : response.tracks) {
                    track.isEnabled = track.isEnabled || isFullVersion;
                }
                // After an unlock every track ties, so the stable sort keeps the server's order.
                Collections.sort(response.tracks, new TrackEnabledComparator(0));
                return response;
            }
        }
    }
}
