package com.zallatix.backtrackit.data;

import api.CallResponse;
import endpoints.Get;
import endpoints.Query;
import http.ResponseBody;
import rx.RxDisposable;

public interface BacktrackApi {
    @Get("GetDefaultValues.php")
    RxDisposable<DefaultValuesResponse> getDefaultValues(@Query("version") String version);

    /**
     * Endpoints typed CallResponse<ResponseBody> hand back the raw body, so callers can process
     * the text and also store it as is. This one sends its own country parameter, and
     * QueryParamsInterceptor adds another country parameter to every request.
     */
    @Get("GetHomePageV11.php")
    RxDisposable<CallResponse<ResponseBody>> getHomePage(@Query("instrument") String instrument, @Query("country") String country, @Query("appVersion") String appVersion);

    @Get("GetSubGenres.php")
    RxDisposable<CallResponse<ResponseBody>> getSubGenres(@Query("genreId") String genreId);

    @Get("GetChordQuiz.php")
    RxDisposable<Object> getChordQuiz(@Query("count") int count, @Query("r") int r);

    @Get("GetBackingTracks.php")
    RxDisposable<CallResponse<ResponseBody>> getBackingTracks(@Query("genreId") String genreId, @Query("musicKey") String musicKey);

    @Get("GetPlaylistBackingTracks.php")
    RxDisposable<CallResponse<ResponseBody>> getPlaylistBackingTracks(@Query("playlistId") String playlistId);

    @Get("GetInteractiveDrumsPage.php")
    RxDisposable<CallResponse<ResponseBody>> getInteractiveDrumsPage();

    @Get("GetInteractiveDrumTracks.php")
    RxDisposable<CallResponse<ResponseBody>> getInteractiveDrumTracks(@Query("genreId") String genreId);

    @Get("GetBackingTrackPerformances.php")
    RxDisposable<CallResponse<ResponseBody>> getBackingTrackPerformances(@Query("trackId") String trackId);

    @Get("GetSoundPacks.php")
    RxDisposable<CallResponse<ResponseBody>> getSoundPacks();
}
