package com.zallatix;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import analytics.Language;
import analytics.TrackSplitterBilling;
import api.CallResponse;
import app.tasks2.AppRepository;

import com.google.android.gms.internal.measurement.Q1_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zallatix.backtrackit.data.ApiResponseCache;
import com.zallatix.backtrackit.data.BacktrackApi;
import com.zallatix.backtrackit.data.SectionDeserializer;
import com.zallatix.backtrackit.data.QueryParamsInterceptor;
import com.zallatix.backtrackit.objects.CachedAPIResponse;
import com.zallatix.backtrackit.objects.Section;
import com.zallatix.backtrackit.service.MusicService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import looper.ChordManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application. It holds the app-wide state the screens reach through static fields: the
 * database helper, the catalog response cache, the shared HTTP client, the chords player, the
 * split-track stems cache and the user's note naming and left-handed settings.
 */
public class BacktrackitApp extends Application {
    /** The running application. */
    public static BacktrackitApp instance;
    /** The same application, under the names some screens use for its screen size and purchase state. */
    public static BacktrackitApp screen;
    public static BacktrackitApp displayInfo;
    public static BacktrackitApp purchaseManager;
    public static BacktrackitApp adState;

    /** Base URL of the catalog server; the start command and tests point it at 127.0.0.1. */
    public static String apiBaseUrl = System.getProperty("backtrackit.api.url", "http://127.0.0.1:8089/");
    /** Base URL of the song-analysis server (key and BPM lookup); served on 127.0.0.1 like the catalog. */
    public static String analysisBaseUrl = System.getProperty("backtrackit.analysis.url", "http://127.0.0.1:8089/");
    /** Base URL of the image host (the circle of fifths pictures); the catalog server serves them unless set apart. */
    public static String imagesBaseUrl = System.getProperty("backtrackit.images.url", apiBaseUrl);

    public static AppRepository databaseHelper;
    /** The same helper as databaseHelper. */
    public static AppRepository repository;
    public static ApiResponseCache responseRepository;
    public static OkHttpClient httpClient;
    public static ChordManager storageHelper;
    public static SimpleCache splitTrackStemsCache;

    /** The note naming convention chosen in the settings (preference "noteNamingConvention"). */
    public static Language noteNamingConvention = Language.English;
    /** Left-handed fretboards (preference "lefthanded"). */
    public static boolean leftHanded;

    /** Preference that records a premium purchase made through the billing client. */
    public static final String PURCHASED_KEY = "premium_purchased";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screen = this;
        displayInfo = this;
        purchaseManager = this;
        adState = this;

        SharedPreferences prefs = (SharedPreferences) Q1_2.n(this).A;
        Language[] languages = Language.values();
        int convention = prefs.getInt("noteNamingConvention", 0);
        noteNamingConvention = convention >= 0 && convention < languages.length ? languages[convention] : Language.English;
        leftHanded = prefs.getBoolean("lefthanded", false);
        // Premium features (TrackSplitterBilling.mode 3) follow the recorded purchase.
        TrackSplitterBilling.primaryMode = isPurchased();
        TrackSplitterBilling.updateMode();
        // The "autopause" setting: at a track's end the next one is loaded paused.
        MusicService.playNextOnEnd = prefs.getBoolean("autopause", false);

        databaseHelper = new AppRepository(this);
        repository = databaseHelper;

        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Home and drums sections carry typed "data" lists, built by SectionDeserializer.
        GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapter(Section.class, new SectionDeserializer());
        Gson gson = gsonBuilder.create();
        BacktrackApi api = new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                // Catalog requests also carry the app's query parameters (QueryParamsInterceptor).
                .client(httpClient.newBuilder().addInterceptor(new QueryParamsInterceptor(java.util.Locale.getDefault().getCountry())).build())
                .addConverterFactory(new CallResponse.ConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BacktrackApi.class);
        try {
            responseRepository = new ApiResponseCache(api, databaseHelper.getDao(CachedAPIResponse.class), gson);
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }

        storageHelper = new ChordManager(this);

        // One cache per process: the folder may only be opened once.
        if (splitTrackStemsCache == null) {
            splitTrackStemsCache = new SimpleCache(new File(getCacheDir(), "split_track_stems"),
                    new NoOpCacheEvictor(), new StandaloneDatabaseProvider(this));
        }
    }

    /**
     * True once a premium purchase was recorded (see setPurchased); the billing client calls that
     * when it reports an owned premium product.
     */
    public boolean isPurchased() {
        return ((SharedPreferences) Q1_2.n(this).A).getBoolean(PURCHASED_KEY, false);
    }

    /** Records whether the user owns premium. */
    public void setPurchased(boolean purchased) {
        ((SharedPreferences) Q1_2.n(this).A).edit().putBoolean(PURCHASED_KEY, purchased).apply();
        TrackSplitterBilling.primaryMode = purchased;
        TrackSplitterBilling.updateMode();
    }

    /** Ads are left out for premium users. */
    public boolean isAdFree() {
        return isPurchased();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
