/*
 * Reads a saved API response from the local cache and turns it into one of four response models,
 * picked by variant: 0 sub-genres, 1 interactive drum tracks, 2 home page, anything else backing
 * tracks. The row is looked up by cacheId, and its text is parsed as a JSONObject and
 * re-serialized before Gson maps it. Any failure, including no row for the id, yields a freshly
 * built model instead of an exception; for the models shown here, that leaves the list fields
 * null.
 */
package com.zallatix.backtrackit.data;

import com.zallatix.backtrackit.objects.CachedAPIResponse;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class CachedApiResponseLoader implements Callable {
    /**
     * Selects the response model; values other than 0, 1 and 2 all fall to the backing-tracks
     * branch.
     */
    public final int variant;
    public final ApiResponseCache cache;
    /**
     * Primary key of the cached row; every branch names it genreId, but the home-page branch uses
     * it the same way.
     */
    public final String cacheId;

    public CachedApiResponseLoader(ApiResponseCache cache, String cacheId, int variant) {
        this.variant = variant;
        this.cache = cache;
        this.cacheId = cacheId;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0: {
                String genreId = cacheId;
                ApiResponseCache cache = this.cache;
                SubGenresAPIResponse responseBody;
                // queryForEq returns every row whose id column matches; an empty list makes get(0)
                // throw, and the catch turns that into an empty model.
                try { List<CachedAPIResponse> cachedAPIResponses = ApiResponseCache.dao.queryForEq("id", genreId);
                    // Parsing into a JSONObject first makes text that is not a JSON object, such
                    // as an array, throw before Gson sees it.
                    JSONObject jObject = new JSONObject((cachedAPIResponses.get(0)).response);
                    responseBody = (SubGenresAPIResponse) cache.gson.fromJson(jObject.toString(), SubGenresAPIResponse.class);
                } catch (Exception e) {
                    // Prints the trace and carries on, so the caller cannot tell a cache miss or
                    // corrupt row from an empty response.
                    e.printStackTrace();
                    responseBody = new SubGenresAPIResponse();
                }
                return responseBody;
            }
            case 1: {
                String genreId = cacheId;
                ApiResponseCache cache = this.cache;
                InteractiveDrumTracksAPIResponse responseBody;
                try { List<CachedAPIResponse> cachedAPIResponses = ApiResponseCache.dao.queryForEq("id", genreId);
                    JSONObject jObject = new JSONObject((cachedAPIResponses.get(0)).response);
                    responseBody = (InteractiveDrumTracksAPIResponse) cache.gson.fromJson(jObject.toString(), InteractiveDrumTracksAPIResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    responseBody = new InteractiveDrumTracksAPIResponse();
                }
                return responseBody;
            }
            case 2: {
                String genreId = cacheId;
                ApiResponseCache cache = this.cache;
                HomeAPIResponse responseBody;
                try { List<CachedAPIResponse> cachedAPIResponses = ApiResponseCache.dao.queryForEq("id", genreId);
                    JSONObject jObject = new JSONObject((cachedAPIResponses.get(0)).response);
                    responseBody = (HomeAPIResponse) cache.gson.fromJson(jObject.toString(), HomeAPIResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    responseBody = new HomeAPIResponse();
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
