package com.zallatix.backtrackit.objects;

import app.ui.list.TextFilter;

/**
 * The "Export File" row of a backing track's page.
 */
public class TrackExportItem implements TextFilter {
    public BackingTrack backingTrack;

    @Override
    public boolean filter(String text) {
        return false;
    }
}
