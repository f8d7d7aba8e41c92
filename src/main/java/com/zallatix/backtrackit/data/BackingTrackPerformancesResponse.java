/*
 * Gson model whose "data" JSON array becomes the performances list.
 */
package com.zallatix.backtrackit.data;

import java.util.List;

public final class BackingTrackPerformancesResponse {
    @com.google.gson.annotations.SerializedName("data")
    public List<BackingTrackPerformance> performances;
}
