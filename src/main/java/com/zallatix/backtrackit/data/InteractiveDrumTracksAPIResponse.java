package com.zallatix.backtrackit.data;

import com.google.gson.annotations.SerializedName;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;

import java.util.ArrayList;

/**
 * The drum tracks of one interactive-drums genre, read from "data" like the backing tracks; tracks
 * stays null when the key is absent, which TrackListProcessor variant 5 rejects.
 */
public final class InteractiveDrumTracksAPIResponse {
    @SerializedName("data")
    public ArrayList<InteractiveDrumTrack> tracks;
}
