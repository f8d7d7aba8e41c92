/*
 * Receives the home-page API response as an RxJava Observer and builds the section list shown by
 * HomeFragment. onNext rebuilds state.C only while it is null or when forceRefresh is set. The
 * rebuilt list starts with a spacer-type section and a genre-titled section, then takes the API
 * sections, dropping free-only ones for purchasers and the track splitter when it is disabled. It
 * then creates a muted, looping header video player once and installs a new HomeSectionAdapter.
 * onError records the failure, then shows a message when no sections exist yet or a toast when
 * some are already shown.
 */
package com.zallatix.backtrackit.data;

import app.homepage.HomeSectionAdapter;
import analytics.MessageHelper;
import app.music.DispatchHolder;
import cyvotec.HomeFragment;
import media.DataSourceFactory;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.google.android.gms.internal.ads.be;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.Section;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class HomePresenter implements Observer {

    /**
     * Picks the hashtag title of the second section: values 1 to 6 map to specific players or
     * singers, and any other value maps to #musicians.
     */
    public final int genre;
    /**
     * When true, onNext replaces sections already stored in state.C instead of ignoring the
     * response.
     */
    public final boolean forceRefresh;
    public final be state;

    public HomePresenter(be presenter, boolean forceRefresh, int genre) {
        state = presenter;
        this.forceRefresh = forceRefresh;
        this.genre = genre;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Keeps the subscription on the shared state object; this class never disposes of it
        // itself.
        state.A = d;
    }

    @Override
    public final void onNext(Object obj) {
        HomeAPIResponse response = (HomeAPIResponse) obj;
        be presenter = state;

        // If sections already exist and no refresh was requested, the response is dropped
        // entirely, so a repeat emission cannot duplicate sections or rebuild the adapter.
        if (presenter.C == null || forceRefresh) {
            // A new list is assigned rather than clearing the old one, so any earlier adapter
            // keeps its own list until it is replaced below.
            presenter.C = new ArrayList<Section>();

            Section section = new Section();
            // The first entry always has type topvideospacesection and carries no title.
            section.type = "topvideospacesection";
            ((ArrayList) presenter.C).add(section);

            // Add section title
            section = new Section();
            section.type = "premiumSocial";
            final String title;

            // Example: genre 4 gives #drummers, while genre 0 or 7 falls to default and gives
            // #musicians.
            switch (genre) {
                case 3:
                    title = "#pianists";
                    break;
                case 1:
                    title = "#guitarists";
                    break;
                case 2:
                    title = "#bassists";
                    break;
                case 4:
                    title = "#drummers";
                    break;
                case 5:
                    title = "#stringplayers";
                    break;
                case 6:
                    title = "#singers";
                    break;
                default:
                    title = "#musicians";
                    break;
            }

            section.title = title;
            ((ArrayList) presenter.C).add(section);

            // Add the sections from the API
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, size = response.sections.size(); i < size; i++) {
                section = response.sections.get(i);

                // Result is not used
                boolean isSongSection = "song".equals(section.type) || "songbannersection".equals(section.type)
                        || "songsbannersection".equals(section.type);

                // Sections flagged onlyForFreeUsers are dropped once the app reports a purchase.
                if (section.onlyForFreeUsers && BacktrackitApp.instance.isPurchased()) {
                    continue;
                }

                // Hide the track splitter section when it is disabled
                else if ("tracksplitter".equals(section.id) && !DispatchHolder.getInstance().isTrackSplitterEnabled()) {
                    continue;
                }

                ((ArrayList) presenter.C).add(section);
            }

            // The code casts state.z to HomeFragment and hands it the list just built, so the
            // adapter shows exactly these sections.
            HomeFragment fragment = (HomeFragment) presenter.z;
            ArrayList sections = (ArrayList) presenter.C;

            // The player is built once per fragment and only when it has a context; repeat mode 1
            // loops the single clip, and volume 0 keeps it silent.
            if (fragment.player == null && fragment.getContext() != null) {
                (fragment.player = new SimpleExoPlayer.Builder(fragment.getContext()).build()).setRepeatMode(1);
                fragment.player.setVolume(0.0F);
                fragment.playerView.setPlayer(fragment.player);
                // The bundled home_header.mp4 asset is read through DataSourceFactory and prepared
                // before playback starts.
                DataSourceFactory dataSourceFactory = new DataSourceFactory(1, fragment);
                ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse("assets:///home_header.mp4")));
                fragment.player.setMediaSource(source);
                fragment.player.prepare();
            }

            // Playback resumes on every rebuild, including when the player already existed from an
            // earlier load.
            Player player = fragment.player;
            if (player != null) {
                player.play();
                fragment.playerView.setVisibility(View.VISIBLE);
            }

            // Loading and error controls are hidden before the new adapter is attached, so only
            // the list remains visible.
            fragment.showProgress(false);
            fragment.messageText.setVisibility(View.GONE);
            fragment.actionButton.setVisibility(View.GONE);
            fragment.adapter = new HomeSectionAdapter(sections, fragment, fragment, BacktrackitApp.instance.getScreenWidth());
            fragment.recyclerView.setHasFixedSize(true);
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }

    @Override
    public final void onError(Throwable e) {

        e.printStackTrace();
        // The error is printed, reported to Crashlytics and logged, so it is recorded even when no
        // UI update follows.
        FirebaseCrashlytics.getInstance().recordException(e);
        Log.e("HomePresenter", "Error loading songs", e);
        be presenter = state;

        ((HomeFragment)presenter.z).showProgress(false);

        // With nothing loaded yet, a message takes the place of the list; if sections are already
        // shown, they stay and a toast reports the failure instead.
        if (((HomeFragment)presenter.z) != null && (presenter.C == null || ((ArrayList)presenter.C).isEmpty())) {
            ((HomeFragment)presenter.z).showMessage(2131951848);
        }
        else if (((HomeFragment)presenter.z) != null && ((HomeFragment)presenter.z).getContext() != null) {
            MessageHelper.showToast(((HomeFragment)presenter.z).getContext(), 0, ((HomeFragment)presenter.z)
                    .getString(2131951944));
        }
    }
}
