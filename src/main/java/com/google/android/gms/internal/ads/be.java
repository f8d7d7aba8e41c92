package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.data.ApiResponseCache;
import com.zallatix.backtrackit.data.CachedApiResponseLoader;
import com.zallatix.backtrackit.data.HomePresenter;
import com.zallatix.backtrackit.data.InteractiveDrumTracksAPIResponse;
import com.zallatix.backtrackit.data.NetworkResponseParser;
import com.zallatix.backtrackit.data.TrackListProcessor;
import com.zallatix.backtrackit.data.TrackListView;
import com.zallatix.backtrackit.objects.InteractiveDrumGenre;

import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenter of the home page (d, reload) and of a drum genre's track list (e). It loads
 * from the catalog server through the response cache (B), showing the cached copy first, and
 * hands the result to its screen (z). A holds the running subscription, C what is shown.
 */
public class be {
    /** The screen: the home fragment, or a TrackListView for drum tracks. */
    public Object z;
    /** The running subscription. */
    public Object A;
    /** The catalog response cache. */
    public Object B;
    /** The home sections, or the drum tracks, shown. */
    public Object C;

    public be() {
    }

    public ApiResponseCache cache() {
        return (ApiResponseCache) B;
    }

    /** Takes a reference dequeued from B (the ads reference tracker's role); nothing to release here. */
    public void c(Object reference) {
    }

    public void dispose() {
        if (A instanceof Disposable) {
            ((Disposable) A).dispose();
        }
    }

    /**
     * Loads the home page for the instrument chosen (cached copy first). With forceRefresh the
     * sections are built again even if some are shown.
     */
    public void d(boolean forceRefresh) {
        dispose();
        ApiResponseCache cache = cache();
        int instrument = z instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) z).getContext() != null
                ? Q1_2.n(((androidx.fragment.app.Fragment) z).getContext()).t() : 0;
        String instrumentId = String.valueOf(Math.max(instrument, 0));
        String cacheKey = "homepage" + instrumentId;
        Observable<Object> cached = Observable.fromCallable(new CachedApiResponseLoader(cache, cacheKey, 2));
        Observable<Object> network = cache.api.getHomePage(instrumentId, Locale.getDefault().getCountry(), "1")
                .retry(3L)
                .map(new NetworkResponseParser(cache, cacheKey, 1))
                .toObservable();
        Observable.concat(cached, network)
                .filter(new TrackListProcessor(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new HomePresenter(this, forceRefresh, instrument));
    }

    public void reload(boolean forceRefresh) {
        d(forceRefresh);
    }

    /** Loads the drum tracks of a genre (cached copy first), free ones first. */
    public void e(InteractiveDrumGenre genre) {
        dispose();
        ApiResponseCache cache = cache();
        String cacheKey = "drumtracks" + genre.id;
        if (z instanceof TrackListView) {
            ((TrackListView) z).showProgress(true);
        }
        Observable<Object> cached = Observable.fromCallable(new CachedApiResponseLoader(cache, cacheKey, 1));
        Observable<Object> network = cache.api.getInteractiveDrumTracks(genre.id)
                .retry(3L)
                .map(new NetworkResponseParser(cache, cacheKey, 0))
                .toObservable();
        Observable.concat(cached, network)
                .filter(new TrackListProcessor(5))
                .map(new TrackListProcessor(4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DrumTracksObserver(this));
    }

    /** Shows the drum tracks: the first result with showTracks, later ones with updateTracks. */
    public static final class DrumTracksObserver implements Observer<Object> {
        public final be presenter;

        public DrumTracksObserver(be presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.A = disposable;
        }

        @Override
        public void onNext(Object result) {
            ArrayList tracks = new ArrayList(((InteractiveDrumTracksAPIResponse) result).tracks);
            TrackListView view = (TrackListView) presenter.z;
            if (view == null) {
                return;
            }
            if (presenter.C == null) {
                presenter.C = tracks;
                view.showTracks(tracks);
            } else {
                ((ArrayList) presenter.C).clear();
                ((ArrayList) presenter.C).addAll(tracks);
                view.updateTracks(tracks);
            }
        }

        @Override
        public void onError(Throwable error) {
            Log.e("InterDrumsPresenter", "Error loading tracks", error);
            TrackListView view = (TrackListView) presenter.z;
            if (view != null) {
                view.showProgress(false);
                if (presenter.C == null || ((ArrayList) presenter.C).isEmpty()) {
                    view.showMessage(0);
                }
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
