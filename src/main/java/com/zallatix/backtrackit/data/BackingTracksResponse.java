/*
 * Gson model that maps the response's "data" array to a package-private list of backing tracks.
 */
package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.BackingTrack;

import java.util.ArrayList;

public final class BackingTracksResponse {
    @com.google.gson.annotations.SerializedName("data")
    ArrayList<BackingTrack> tracks;
}
