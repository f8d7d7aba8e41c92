/*
 * Maps a raw network body into a response model and stores the same JSON text under cacheId, where
 * the cache loaders look rows up by id. The variant picks the model: 0 interactive drum tracks, 1
 * home page, 2 backing tracks, anything else sub-genres. Each branch reads the body once, parses
 * it, saves it, and closes the body in a finally block. An IOException while reading is rethrown
 * as a RuntimeException, so the Rx chain receives it as an error.
 */
package com.zallatix.backtrackit.data;

import api.CallResponse;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import com.zallatix.backtrackit.objects.CachedAPIResponse;

import java.io.IOException;

public final class NetworkResponseParser implements Function {
    /**
     * Selects the branch. The numbering differs from CachedApiResponseLoader, where 0 means
     * sub-genres rather than drum tracks.
     */
    public final int variant;
    public final ApiResponseCache cache;
    /**
     * Row id for the saved JSON; a loader reading it back must be given the same id.
     */
    public final String cacheId;

    public NetworkResponseParser(ApiResponseCache cache, String cacheId, int variant) {
        this.variant = variant;
        this.cache = cache;
        this.cacheId = cacheId;
    }

    @Override

    public final Object apply(Object o) {
        switch (variant) {
            case 0: {
                String genreId = cacheId;
                CallResponse networkResponse = (CallResponse) o;
                ApiResponseCache cache = this.cache;

                InteractiveDrumTracksAPIResponse responseBody;
                try {
                    try {
                    // string() consumes the body, which can be read only once, so the text is kept
                    // in json and reused for the save.
                    String json = ((ResponseBody) networkResponse.body).string();
                    // Parsing happens before the save, so a Gson syntax error, which is unchecked
                    // and not caught here, propagates and nothing is cached.
                    responseBody = (InteractiveDrumTracksAPIResponse) cache.gson.fromJson(json, InteractiveDrumTracksAPIResponse.class);
                    // save swallows its own errors, so a failed cache write still returns the
                    // parsed model.
                    ApiResponseCache.save(new CachedAPIResponse(genreId, json));
                } catch (IOException e) {
                    e.printStackTrace();
                    // The override of Rx's apply declares no checked exceptions, so the
                    // IOException has to be wrapped.
                    throw new RuntimeException(e);
                }
                } finally {
                    // The finally block releases the body on both the success path and the error
                    // path.
                    if (networkResponse != null) {
                        if (networkResponse.body != null) {
                            ((ResponseBody) networkResponse.body).close();
                        }
                    }
                }
                return responseBody;
            }
            case 1: {
                String genreId = cacheId;
                CallResponse networkResponse = (CallResponse) o;
                ApiResponseCache cache = this.cache;
                HomeAPIResponse responseBody;
                try {
                    try {
                    String json = ((ResponseBody) networkResponse.body).string();
                    responseBody = (HomeAPIResponse) cache.gson.fromJson(json, HomeAPIResponse.class);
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
            case 2: {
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
            default: {
                String genreId = cacheId;
                CallResponse networkResponse = (CallResponse) o;
                ApiResponseCache cache = this.cache;
                SubGenresAPIResponse responseBody;
                try {
                    try {
                    // The fallback branch handles sub-genres, so an unknown variant is parsed as
                    // that model.
                    String json = ((ResponseBody) networkResponse.body).string();
                    responseBody = (SubGenresAPIResponse) cache.gson.fromJson(json, SubGenresAPIResponse.class);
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
