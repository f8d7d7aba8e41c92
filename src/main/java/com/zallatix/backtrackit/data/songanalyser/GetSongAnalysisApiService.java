/*
 * Defines a service whose search call sends a GET to GetTrackAnalysisV2.php with song and artist
 * query parameters and yields one SearchResult through a Single. Callers get an implementation
 * from create(), which puts a Gson-backed JSON converter and an Rx call adapter on a new
 * ApiClientBuilder, sets the base URL from BacktrackitApp.analysisBaseUrl, and builds the
 * implementation from this interface.
 */
package com.zallatix.backtrackit.data.songanalyser;

import adapters.RxCallAdapterFactory;

import androidx.annotation.Keep;

import com.zallatix.BacktrackitApp;

import com.google.gson.Gson;

import converters.JsonConverterFactory;


import kotlin.jvm.internal.Intrinsics;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

import shift.GsonHolder;

import network.ApiClientBuilder;

import io.reactivex.Single;

@Keep
public interface GetSongAnalysisApiService {
    GsonHolder Companion = GsonHolder.INSTANCE;

    public static GetSongAnalysisApiService create() {
        Companion.getClass();
        ApiClientBuilder builder = new ApiClientBuilder(2);
        Gson gson = GsonHolder.gson;
        // Fails before any builder setup if the shared Gson instance is missing.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
        ((ArrayList) builder.converterFactories).add(converterFactory);
        RxCallAdapterFactory callAdapterFactory = new RxCallAdapterFactory(1);
        ((ArrayList) builder.callAdapterFactories).add(callAdapterFactory);
        builder.baseUrl(BacktrackitApp.analysisBaseUrl);
        Object service = builder.build().create(GetSongAnalysisApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (GetSongAnalysisApiService) service;
    }

    @GET("GetTrackAnalysisV2.php")
    Single<SearchResult> search(@Query("song") String song, @Query("artist") String artist);
}
