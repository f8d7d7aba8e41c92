/*
 * Loads the interactive drums page from the cache row with the fixed id "interactivedrumspage" and
 * maps it to a SectionsResponse. A missing or unparsable row gives a new SectionsResponse instead.
 */
package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.CachedAPIResponse;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class CachedInteractiveDrumsPageLoader implements Callable {
    public final ApiResponseCache cache;

    public CachedInteractiveDrumsPageLoader(ApiResponseCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object call() {
        ApiResponseCache cache = this.cache;

        SectionsResponse responseBody;
        // The key is fixed rather than passed in, so there is a single cached copy of this page,
        // replaced by each save under that id.
        try { List<CachedAPIResponse> cachedAPIResponses = ApiResponseCache.dao.queryForEq("id", "interactivedrumspage");
            JSONObject jObject = new JSONObject((cachedAPIResponses.get(0)).response);
            responseBody = (SectionsResponse) cache.gson.fromJson(jObject.toString(), SectionsResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            responseBody = new SectionsResponse();
        }

        return responseBody;
    }
}
