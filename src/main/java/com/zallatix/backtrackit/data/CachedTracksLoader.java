/*
 * Reads cached track data back through the shared DAO. Variant 0 maps the row to backing-track
 * performances, and any other variant maps it to a backing-tracks list. The row is found by
 * cacheId, its text is checked as a JSON object, and then Gson maps it. An absent or broken row
 * returns an empty model rather than throwing.
 */
package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.CachedAPIResponse;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class CachedTracksLoader implements Callable {
    /**
     * Only 0 is special; every other value reads a backing-tracks list.
     */
    public final int variant;
    public final ApiResponseCache cache;
    public final String cacheId;

    public CachedTracksLoader(ApiResponseCache cache, String cacheId, int variant) {
        this.variant = variant;
        this.cache = cache;
        this.cacheId = cacheId;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0: {
                String backingTrackId = cacheId;
                ApiResponseCache cache = this.cache;

                BackingTrackPerformancesResponse responseBody;
                // Keyed by the backing-track id rather than a genre id; get(0) on an empty result
                // throws into the catch.
                try { List<CachedAPIResponse> cachedAPIResponses = ApiResponseCache.dao.queryForEq("id", backingTrackId);
                    JSONObject jObject = new JSONObject((cachedAPIResponses.get(0)).response);
                    responseBody = (BackingTrackPerformancesResponse) cache.gson.fromJson(jObject.toString(), BackingTrackPerformancesResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    responseBody = new BackingTrackPerformancesResponse();
                }
                return responseBody;
            }
            default: {
                String genreId = cacheId;
                ApiResponseCache cache = this.cache;

                BackingTracksResponse responseBody;
                try { List<CachedAPIResponse> cachedAPIResponses = ApiResponseCache.dao.queryForEq("id", genreId);
                    JSONObject jObject = new JSONObject((cachedAPIResponses.get(0)).response);
                    responseBody = (BackingTracksResponse) cache.gson.fromJson(jObject.toString(), BackingTracksResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    responseBody = new BackingTracksResponse();
                }
                return responseBody;
            }
        }
    }
}
