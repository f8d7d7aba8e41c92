/*
 * Serves several RxJava roles for different screens; kind and the untyped target decide which one
 * applies. As a Function, it reads an HTTP body, parses it with Gson into a SectionsResponse and
 * caches the raw text tagged interactivedrumspage. As an Observer, it keeps the kind-0
 * subscription on the target and fills the target's C field with the parsed sections once. It then
 * installs a HomeSectionAdapter on InteractiveDrumsActivity, or shows an error when nothing was
 * loaded. As a SingleObserver, kind 2 refreshes a favorites genre in BTracksListActivity, and
 * every other kind writes server default values into SharedPreferences.
 */
package com.zallatix.backtrackit.data;

import api.CallResponse;

import app.homepage.HomeSectionAdapter;
import helpers.PreferenceWriter;
import cyvotec.HomeFragment;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.drummer.InteractiveDrumsActivity;
import com.zallatix.backtrackit.objects.CachedAPIResponse;

import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class ResponseCallback implements Observer, Function, SingleObserver {
    /**
     * Chooses the behaviour of onSubscribe, onError and onSuccess; apply and onNext do not read
     * it.
     */
    public final int kind;
    /**
     * Its runtime type must match the call: ApiResponseCache for apply, nf for onNext and kind-0
     * callbacks, BTracksListActivity for kind 2, and be for other kinds in onSuccess. A mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void attachDisposable(Disposable disposable) {}
    private void detachDisposable(Disposable disposable) {}
    private void handleFailure(Throwable t) {}
    private void handleError(Throwable t) {}

    @Override
    public Object apply(Object o) {
        // Parses the body into sections. On an IOException it throws, so the error reaches
        // the subscriber.
        CallResponse response = (CallResponse) o;

        ApiResponseCache provider = (ApiResponseCache) target;

        String cachedResponse;
        SectionsResponse sectionsResponse;

        try {
            if (false) throw new IOException();

            // The body is read as text once, so the same string can be both parsed and cached.
            cachedResponse = ((ResponseBody) response.body).string();
            sectionsResponse = (SectionsResponse) provider.gson.fromJson(cachedResponse, SectionsResponse.class);

            // The raw JSON text is saved, not the parsed object, tagged with the fixed name
            // interactivedrumspage.
            CachedAPIResponse apiCachedResponse = new CachedAPIResponse("interactivedrumspage", cachedResponse);
            ApiResponseCache.save(apiCachedResponse);

        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        finally {
            // The body is closed whether parsing succeeds or fails, which releases the underlying
            // response resources.
            if (response != null) {

                final Object body = response.body;

                if (body != null) {
                    ((ResponseBody) body).close();
                }
            }
        }
        
        return sectionsResponse;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (kind) {
            case 0:
                ((nf) target).A = d;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNext(Object response) {

        SectionsResponse sectionsResponse = (SectionsResponse) response;
        nf drumsPresenter = (nf) target;

        // Sections are applied only once; later emissions are ignored while C is already set.
        if (drumsPresenter.C == null) {
            // A new list is built from the parsed sections, and the same list is both stored in C
            // and given to the adapter.
            ArrayList sections = new ArrayList<>(sectionsResponse.sections);
            drumsPresenter.C = sections;
            InteractiveDrumsActivity activity = (InteractiveDrumsActivity) drumsPresenter.z;
            activity.showProgress(false);
            activity.errorText.setVisibility(View.GONE);
            activity.retryButton.setVisibility(View.GONE);
            // Passes null where HomePresenter passes the fragment as the third adapter argument.
            activity.adapter = new HomeSectionAdapter(sections, activity, null, BacktrackitApp.instance.getScreenWidth());
            activity.genreGrid.setHasFixedSize(true);
            activity.genreGrid.setAdapter(activity.adapter);
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {

            case 0:

                e.printStackTrace();
                Log.e("InterDrumsPresenter", "Error loading songs", e);
                nf drumsPresenter = (nf) target;
                ((InteractiveDrumsActivity) drumsPresenter.z).showProgress(false);

                // As on the home screen, the error message appears only when no sections were
                // loaded; otherwise the failure is just logged.
                if (drumsPresenter.C == null || ((ArrayList) drumsPresenter.C).isEmpty()) {
                    ((InteractiveDrumsActivity) drumsPresenter.z).showMessage(2131951848);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {

        switch (kind) {

            case 2:

                String favoritesGenreID = (String) obj;
                BTracksListActivity activity = (BTracksListActivity) target;

                // setGenre is called again with the current genre only while the screen shows the
                // favoriteTracks genre; other genres are left as they are.
                if ("favoriteTracks".equals(activity.genre.id)) {
                    // Update the Favorites genre tracks
                    activity.session.setGenre(activity.genre);
                }
                break;

            // Kind 0, kind 1 and any other value besides 2 all share this branch.
            case 0:
            default:

                // Each value is written with its own edit and apply call, so every key is saved
                // asynchronously and independently of the others.
                DefaultValuesResponse defaultValuesResponse = (DefaultValuesResponse) obj;
                be state = (be) target;

                ((SharedPreferences) Q1_2.n(((HomeFragment) state.z).getContext()).A).edit().putInt("delayBetweenInterstitial", defaultValuesResponse.delayBetweenInterstitial).apply();
                ((SharedPreferences) Q1_2.n(((HomeFragment) state.z).getContext()).A).edit().putInt("delayBetweenInterstitialRequests", defaultValuesResponse.delayBetweenInterstitialRequests).apply();
                ((SharedPreferences) Q1_2.n(((HomeFragment) state.z).getContext()).A).edit().putInt("numNativeAds", defaultValuesResponse.numNativeAds).apply();
                PreferenceWriter.putBoolean((SharedPreferences) Q1_2.n(((HomeFragment) state.z).getContext()).A, "showNativeAdsInSongsList", defaultValuesResponse.showNativeAdsInSongsList);
                ((SharedPreferences) Q1_2.n(((HomeFragment) state.z).getContext()).A).edit().putString("singingExerciseTutorialLink", defaultValuesResponse.singingExerciseTutorialLink).apply();
                ((SharedPreferences) Q1_2.n(((HomeFragment) state.z).getContext()).A).edit().putString("libraryBannerText", defaultValuesResponse.libraryBannerText).apply();
                ((SharedPreferences) Q1_2.n(((HomeFragment) state.z).getContext()).A).edit().putString("libraryBannerButton", defaultValuesResponse.libraryBannerButton).apply();
                ((SharedPreferences) Q1_2.n(((HomeFragment) state.z).getContext()).A).edit().putString("libraryBannerUrl", defaultValuesResponse.libraryBannerUrl).apply();
                ((SharedPreferences) Q1_2.n(((HomeFragment) state.z).getContext()).A).edit().putString("libraryIcon", defaultValuesResponse.libraryBannerIcon).apply();
        }
    }
}
