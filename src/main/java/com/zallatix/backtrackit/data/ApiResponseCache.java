/*
 * Stores API response JSON through an ORMLite DAO so the cache loaders can read it back by id. The
 * constructor must run before save or any loader, since they all use the static DAO it sets.
 */
package com.zallatix.backtrackit.data;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.zallatix.backtrackit.objects.CachedAPIResponse;

public final class ApiResponseCache {

    public static Dao dao;
    public final Gson gson;
    public final BacktrackApi api;

    public ApiResponseCache(BacktrackApi api, Dao dao, Gson gson) {
        this.api = api;
        ApiResponseCache.dao = dao;
        this.gson = gson;
    }

    public static void save(CachedAPIResponse response) {
        try {
            // createOrUpdate inserts a new row or replaces the row that has the same id.
            dao.createOrUpdate(response);
        } catch (Exception e) {
            // a failed cache write is ignored
        }

    }

}
