package com.zallatix.backtrackit.objects;

import app.ui.list.TextFilter;

/**
 * Row put in a track list while the track with trackId is being fetched; it shows a progress row
 * until removePlaceholder takes it out. It passes every text filter so it never disappears while
 * the user types.
 */
public final class PlaceholderTrack implements TextFilter {
    public String trackId;
    /** What the progress row shows as its subtitle; null shows nothing. */
    public Object content;

    @Override
    public boolean filter(String text) {
        return true;
    }
}
