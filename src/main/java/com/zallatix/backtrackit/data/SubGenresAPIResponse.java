/*
 * Gson model whose "sections" array holds Section items; the field stays null when the key is
 * absent.
 */
package com.zallatix.backtrackit.data;

import androidx.annotation.Keep;

import com.zallatix.backtrackit.objects.Section;

import java.util.ArrayList;

@Keep
public class SubGenresAPIResponse {

    @com.google.gson.annotations.SerializedName("sections")
    public ArrayList<Section> sections;
}
