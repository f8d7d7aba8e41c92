package equalizer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.util.Log;

import com.google.android.gms.internal.measurement.Q1_2;
import com.google.gson.Gson;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.data.ApiResponseCache;
import com.zallatix.backtrackit.data.CachedApiResponseLoader;
import com.zallatix.backtrackit.data.MainCallback;
import com.zallatix.backtrackit.data.NetworkResponseParser;
import com.zallatix.backtrackit.data.ResponseBodyParser;
import com.zallatix.backtrackit.data.TrackListProcessor;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.player.BandPreset;
import com.zallatix.backtrackit.player.EqPreset;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves two roles.
 * <p>
 * Built with a context and an audio session id, it is the player's equalizer: the platform
 * Equalizer on that session, the user's presets EQ1 to EQ10 (each kept in the preferences as
 * JSON under its id; flat until saved), the selected preset (preference "eqid2"), and the preset
 * being edited (target) with the levels it had when selected (source).
 * <p>
 * Built with the catalog response cache, it is the presenter of a backing track list: for a
 * genre (or a key, or the favorites) or a playlist it shows the cached tracks and then the
 * server's through MainCallback on the screen (view, set from listener).
 */
public class EqualizerSession {
    /** The user's presets EQ1 to EQ10 (the first five for free users). */
    public static final int PRESET_COUNT = 10;

    // ---- equalizer role
    public Object context;
    public Object equalizer;
    public Object presets = new ArrayList<EqPreset>();
    public Object selectedPreset;
    /** The preset being edited, and the levels it had when it was selected. */
    public Object target;
    public Object source;

    // ---- track list role
    public ApiResponseCache cache;
    /** The screen the tracks are shown on (it sets itself as listener). */
    public Object view;
    public Object listener;
    public Object disposable;
    public Object tracks;
    public Object songs;

    public EqualizerSession(Context context, int audioSessionId) {
        this.context = context;
        SharedPreferences prefs = (SharedPreferences) Q1_2.n(context).A;
        ArrayList<EqPreset> list = new ArrayList<>();
        this.presets = list;
        try {
            Equalizer eq = new Equalizer(0, audioSessionId);
            this.equalizer = eq;
            short[] range = eq.getBandLevelRange();
            short bands = eq.getNumberOfBands();
            Gson gson = new Gson();
            for (int i = 1; i <= PRESET_COUNT; i++) {
                String id = "EQ" + i;
                EqPreset preset = null;
                String json = prefs.getString(id, null);
                if (json != null) {
                    try {
                        preset = gson.fromJson(json, EqPreset.class);
                    } catch (Exception e) {
                        preset = null;
                    }
                }
                if (preset == null || preset.bandPresets == null || preset.bandPresets.size() != bands) {
                    ArrayList<BandPreset> flat = new ArrayList<>();
                    for (short b = 0; b < bands; b++) {
                        flat.add(new BandPreset(b, eq.getCenterFreq(b), (short) 0));
                    }
                    preset = new EqPreset(id, range[0], range[1], flat);
                }
                list.add(preset);
            }
            setPreset(prefs.getString("eqid2", "EQ1"));
            eq.setEnabled(prefs.getBoolean("eqturnedon", false));
        } catch (Throwable e) {
            // No equalizer on this device or session: the screens see an empty preset list.
            Log.w("EqualizerSession", "Equalizer unavailable", e);
            this.equalizer = null;
        }
    }

    public EqualizerSession(ApiResponseCache cache) {
        this.cache = cache;
    }

    // ---------------------------------------------------------------- equalizer

    /** Selects the preset with this id (the first one when none has it) and applies its levels. */
    public void setPreset(String presetId) {
        List<EqPreset> list = (List<EqPreset>) presets;
        if (list.isEmpty()) {
            return;
        }
        EqPreset chosen = list.get(0);
        for (EqPreset preset : list) {
            if (preset.id != null && preset.id.equals(presetId)) {
                chosen = preset;
                break;
            }
        }
        selectedPreset = chosen;
        target = chosen;
        ArrayList<BandPreset> saved = new ArrayList<>();
        for (BandPreset band : chosen.bandPresets) {
            saved.add(new BandPreset(band));
        }
        source = new EqPreset(chosen.id, chosen.lowestBandLevel, chosen.highestBandLevel, saved);
        applyLevels(chosen);
    }

    /** Sets every band of the equalizer to the preset's level. */
    public void applyLevels(EqPreset preset) {
        if (!(equalizer instanceof Equalizer)) {
            return;
        }
        Equalizer eq = (Equalizer) equalizer;
        try {
            for (BandPreset band : preset.bandPresets) {
                eq.setBandLevel((short) band.id, band.level);
            }
        } catch (RuntimeException e) {
            Log.w("EqualizerSession", "Could not apply the preset", e);
        }
    }

    // ---------------------------------------------------------------- track lists

    /**
     * Shows the tracks of a genre: the favorites for "favoriteTracks", the tracks in a key for a
     * key genre, else the genre's tracks (cached copy first, then the server's).
     */
    public void setGenre(Genre genre) {
        start();
        if ("favoriteTracks".equals(genre.id)) {
            Single.fromCallable(() -> (Object) new ArrayList<>(BacktrackitApp.databaseHelper.getFavorites()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MainCallback(this, 2));
            return;
        }
        String genreId = genre.isKey ? "" : genre.id;
        String musicKey = genre.isKey ? genre.musicKey : "";
        String cacheKey = "btracks" + genreId + "_" + musicKey;
        Observable<Object> cached = Observable.fromCallable(new CachedApiResponseLoader(cache, cacheKey, 3));
        Observable<Object> network = cache.api.getBackingTracks(genreId, musicKey).retry(3L)
                .map(new NetworkResponseParser(cache, cacheKey, 2)).toObservable();
        Observable.concat(cached, network)
                .filter(new TrackListProcessor(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new MainCallback(this, 0));
    }

    /** Shows the tracks of a catalog playlist (a BackingTracksPlaylist), cached first. */
    public void load(Object playlist) {
        start();
        String playlistId = String.valueOf(playlistId(playlist));
        String cacheKey = "btracksplaylist" + playlistId;
        Observable<Object> cached = Observable.fromCallable(new CachedApiResponseLoader(cache, cacheKey, 3));
        Observable<Object> network = cache.api.getPlaylistBackingTracks(playlistId).retry(3L)
                .map(new ResponseBodyParser(cache, cacheKey, 1)).toObservable();
        Observable.concat(cached, network)
                .filter(new TrackListProcessor(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new MainCallback(this, 1));
    }

    public void loadTracks(Object playlist) {
        load(playlist);
    }

    /** The screen is the listener; a running load is dropped. */
    public void start() {
        if (listener != null) {
            view = listener;
        }
        if (disposable instanceof io.reactivex.disposables.Disposable) {
            ((io.reactivex.disposables.Disposable) disposable).dispose();
        }
    }

    /** The id of a catalog playlist (read through its getId(), the class being Kotlin). */
    public static Object playlistId(Object playlist) {
        try {
            return playlist.getClass().getMethod("getId").invoke(playlist);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a playlist: " + playlist, e);
        }
    }
}
