package com.google.android.gms.internal.ads;

import com.zallatix.backtrackit.data.ApiResponseCache;
import com.zallatix.backtrackit.data.CachedInteractiveDrumsPageLoader;
import com.zallatix.backtrackit.data.LoadingView;
import com.zallatix.backtrackit.data.ResponseCallback;
import com.zallatix.backtrackit.data.TrackListProcessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenter of the interactive drums page: j() loads its sections (cached copy first, then
 * the server's) and ResponseCallback shows them on the screen (z). A holds the running
 * subscription, B the catalog response cache, C the sections shown.
 */
public class nf {
    public Object z;
    public Object A;
    public Object B;
    public Object C;

    public nf() {
    }

    public void j() {
        if (A instanceof Disposable) {
            ((Disposable) A).dispose();
        }
        ApiResponseCache cache = (ApiResponseCache) B;
        if (z instanceof LoadingView) {
            ((LoadingView) z).showProgress(true);
        }
        Observable<Object> cached = Observable.fromCallable(new CachedInteractiveDrumsPageLoader(cache));
        Observable<Object> network = cache.api.getInteractiveDrumsPage()
                .retry(3L)
                .map(new ResponseCallback(1, cache))
                .toObservable();
        Observable.concat(cached, network)
                .filter(new TrackListProcessor(0))
                .subscribeOn(Schedulers.io())
                // delayError: a quick network failure must not drop the cached copy still queued
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new ResponseCallback(0, this));
    }
}
