package com.zallatix.backtrackit.data;

import com.google.gson.annotations.SerializedName;
import com.zallatix.backtrackit.objects.Section;

import java.util.ArrayList;

/**
 * The home page as the catalog server sends it; sections stays null when the key is absent, which
 * TrackListProcessor variant 1 rejects.
 */
public final class HomeAPIResponse {
    @SerializedName("sections")
    public ArrayList<Section> sections;
}
