/*
 * Retrofit interface for the backend's PHP endpoints, each returning an RxJava Single. Most calls
 * return the raw body wrapped in CallResponse, so the parsers can keep the JSON text for the cache
 * before mapping it. The defaults and chord-quiz calls are converted directly instead.
 */
package com.zallatix.backtrackit.data;

import api.CallResponse;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BacktrackApi {
    @GET("GetDefaultValues.php")
    Single<DefaultValuesResponse> getDefaultValues(@Query("version") String version);

    @GET("GetHomePageV11.php")
    Single<CallResponse<ResponseBody>> getHomePage(@Query("instrument") String instrument, @Query("country") String country, @Query("appVersion") String appVersion);

    @GET("GetSubGenres.php")
    Single<CallResponse<ResponseBody>> getSubGenres(@Query("genreId") String genreId);

    @GET("GetChordQuiz.php")
    Single<Object> getChordQuiz(@Query("count") int count, @Query("r") int r);

    /**
     * Both ids are sent as query strings; Retrofit leaves a null argument out of the URL.
     */
    @GET("GetBackingTracks.php")
    Single<CallResponse<ResponseBody>> getBackingTracks(@Query("genreId") String genreId, @Query("musicKey") String musicKey);

    @GET("GetPlaylistBackingTracks.php")
    Single<CallResponse<ResponseBody>> getPlaylistBackingTracks(@Query("playlistId") String playlistId);

    @GET("GetInteractiveDrumsPage.php")
    Single<CallResponse<ResponseBody>> getInteractiveDrumsPage();

    @GET("GetInteractiveDrumTracks.php")
    Single<CallResponse<ResponseBody>> getInteractiveDrumTracks(@Query("genreId") String genreId);

    @GET("GetBackingTrackPerformances.php")
    Single<CallResponse<ResponseBody>> getBackingTrackPerformances(@Query("trackId") String trackId);

    @GET("GetSoundPacks.php")
    Single<CallResponse<ResponseBody>> getSoundPacks();
}
