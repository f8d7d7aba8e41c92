/*
 * Pairs a backing track with a text filter that returns false for any query.
 */
package com.zallatix.backtrackit.objects;

import app.ui.list.TextFilter;

public final class BackingTrackFilter implements TextFilter {
    public BackingTrack backingTrack;

    @Override
    public final boolean filter(String filterText) {
        return false;
    }
}
