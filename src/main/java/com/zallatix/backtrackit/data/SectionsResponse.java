package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.Section;

import java.util.ArrayList;

import json.JsonName;

public final class SectionsResponse {

    /**
     * Section list read from the "sections" key of the JSON response.
     */
    @JsonName("sections")
    ArrayList<Section> sections;
}
