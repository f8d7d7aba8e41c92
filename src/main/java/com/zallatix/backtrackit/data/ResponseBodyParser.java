/*
 * Turns a raw backing-track response into a model and writes its JSON text to the cache under
 * cacheId. Variant 0 gives a track's performances, and any other variant gives a backing-tracks
 * list. The body is read once into a string, parsed with Gson, saved, and closed in a finally
 * block. Read errors surface as RuntimeException, while Gson syntax errors pass through unchanged
 * and skip the save.
 */
package com.zallatix.backtrackit.data;

import api.CallResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import com.zallatix.backtrackit.objects.CachedAPIResponse;

import java.io.IOException;

public final class ResponseBodyParser implements Function {
    /**
     * Uses the same numbering as CachedTracksLoader, so the same variant and id read back the
     * model saved here.
     */
    public final int variant;
    public final ApiResponseCache cache;
    public final String cacheId;

    public ResponseBodyParser(ApiResponseCache cache, String cacheId, int variant) {
        this.variant = variant;
        this.cache = cache;
        this.cacheId = cacheId;
    }

    @Override
    public final Object apply(Object o) {
        switch (variant) {
            case 0: {
                String backingTrackId = cacheId;
                CallResponse networkResponse = (CallResponse) o;
                ApiResponseCache cache = this.cache;

                BackingTrackPerformancesResponse responseBody;
                try {
                    try {
                    // The text must be kept in a local, because the body can be read only once and
                    // is needed both for parsing and for the cache row.
                    String json = ((ResponseBody) networkResponse.body).string();
                    responseBody = (BackingTrackPerformancesResponse) cache.gson.fromJson(json, BackingTrackPerformancesResponse.class);
                    // The cache key is the backing-track id, so each track keeps one cached
                    // performances row, replaced on its next save.
                    ApiResponseCache.save(new CachedAPIResponse(backingTrackId, json));
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                } finally {
                    if (networkResponse != null) {
                        if (networkResponse.body != null) {
                            ((ResponseBody) networkResponse.body).close();
                        }
                    }
                }
                return responseBody;
            }
            default: {
                String genreId = cacheId;
                CallResponse networkResponse = (CallResponse) o;
                ApiResponseCache cache = this.cache;

                BackingTracksResponse responseBody;
                try {
                    try {
                    String json = ((ResponseBody) networkResponse.body).string();
                    responseBody = (BackingTracksResponse) cache.gson.fromJson(json, BackingTracksResponse.class);
                    ApiResponseCache.save(new CachedAPIResponse(genreId, json));
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                } finally {
                    if (networkResponse != null) {
                        if (networkResponse.body != null) {
                            ((ResponseBody) networkResponse.body).close();
                        }
                    }
                }
                return responseBody;
            }
        }
    }
}
