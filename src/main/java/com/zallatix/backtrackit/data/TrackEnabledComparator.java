/*
 * Orders tracks so that enabled ones come first. Variant 0 compares interactive drum tracks on
 * isEnabled only; any other variant compares backing tracks on isEnabled and then on
 * canBeRewarded.
 */
package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;

import java.util.Comparator;

public final class TrackEnabledComparator implements Comparator {
    public final int variant;

    public TrackEnabledComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (variant) {
            case 0: {
                InteractiveDrumTrack drums1 = (InteractiveDrumTrack) o1;
                InteractiveDrumTrack drums2 = (InteractiveDrumTrack) o2;
                // The arguments are swapped so true sorts first: drums1 enabled and drums2 not
                // gives Boolean.compare(false, true), which is -1, so drums1 leads.
                return Boolean.compare(drums2.isEnabled, drums1.isEnabled);
            }
            default: {
                BackingTrack track1 = (BackingTrack) o1;
                BackingTrack track2 = (BackingTrack) o2;
                final int enabledCompare = Boolean.compare(track2.isEnabled, track1.isEnabled);
                // Ties on isEnabled fall back to canBeRewarded, also true first; equal on both
                // returns 0, and the stable sort keeps input order.
                return enabledCompare == 0 ? Boolean.compare(track2.canBeRewarded, track1.canBeRewarded) : enabledCompare;
            }
        }
    }
}
