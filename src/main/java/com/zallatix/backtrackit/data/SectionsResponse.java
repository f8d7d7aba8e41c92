/*
 * Gson model whose sections JSON array is read into a list of Section objects.
 */
package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.Section;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class SectionsResponse {

    @SerializedName("sections")
    ArrayList<Section> sections;
}
