/*
 * Feeds track lists into an EqualizerSession and its PreviewActivity view, acting both as an
 * RxJava Observer of BackingTracksResponse emissions and as a SingleObserver of plain track lists.
 * Every kind stores its subscription on session.disposable. In onNext, kind 0 copies the response
 * tracks, while other kinds first set showAsPlaylistRow on each track. Both paths then either
 * create session.tracks and call showTracks, or refill the existing list and call updateTracks.
 * onSuccess always replaces session.tracks and calls showTracks. Errors are logged, and the view
 * is asked for a message under the rules in onError.
 */
package com.zallatix.backtrackit.data;

import app.ui.PreviewActivity;
import equalizer.EqualizerSession;

import android.util.Log;

import com.zallatix.backtrackit.objects.BackingTrack;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class MainCallback implements Observer, SingleObserver {
    /**
     * Kind 0 passes tracks through unchanged. Every other value marks them as playlist rows in
     * onNext, and every value except 0 and 1 always asks for the error message on failure.
     */
    public final int kind;
    public final EqualizerSession presenter;

    public MainCallback(EqualizerSession presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
    
    private void clearState() {}
    private void releaseState() {}

    @Override
    public void onComplete() {
        switch (kind) {
            default:
            case 0: {
            }
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (kind) {
            default:
            case 0:
                presenter.disposable = d;
                break;
            case 1:
                presenter.disposable = d;
                break;
            case 2:
                presenter.disposable = d;
                break;
        }
    }

    @Override
    public void onNext(Object obj) {

        final BackingTracksResponse response;
        BackingTrack track;
        final Iterator iterator;
        final EqualizerSession equalizerSession;
        final ArrayList tracks;

        switch (kind) {
            case 0:

                response = (BackingTracksResponse) obj;
                // session.songs keeps the response list itself, while session.tracks holds a
                // separate copy that is passed to the view.
                presenter.songs = response.tracks;
                final PreviewActivity activity = (PreviewActivity) presenter.view;

                // The first emission creates the list and calls showTracks; later emissions refill
                // that same list in place and call updateTracks instead.
                if (presenter.tracks == null) {
                    presenter.tracks = new ArrayList<>();
                    ((ArrayList)presenter.tracks).addAll(response.tracks);
                    ((TrackListView) activity).showTracks((ArrayList)presenter.tracks);
                }
                else {
                    ((ArrayList)presenter.tracks).clear();
                    ((ArrayList)presenter.tracks).addAll(response.tracks);
                    ((TrackListView) activity).updateTracks((ArrayList)presenter.tracks);
                }
                break;

            default:

                response = (BackingTracksResponse) obj;
                presenter.songs = response.tracks;
                iterator = response.tracks.iterator();

                // The flag is set before copying, and the copy shares the same track objects, so
                // tracks in both songs and tracks carry it.
                while(iterator.hasNext()) {
                    track = (BackingTrack)iterator.next();
                    track.showAsPlaylistRow = true;
                }

                equalizerSession = presenter;
                tracks = (ArrayList)equalizerSession.tracks;

                if (tracks == null) {
                    equalizerSession.tracks = new ArrayList<>();
                    ((ArrayList)equalizerSession.tracks).addAll(response.tracks);
                    PreviewActivity activity2 = (PreviewActivity) equalizerSession.view;
                    ArrayList list = (ArrayList)equalizerSession.tracks;
                    list.size();
                    ((TrackListView) activity2).showTracks((ArrayList)equalizerSession.tracks);
                }

                else {
                    // Clearing before addAll replaces the contents rather than appending; for
                    // example, 3 old tracks and 5 new ones leave exactly 5.
                    tracks.clear();
                    ((ArrayList)equalizerSession.tracks).addAll(response.tracks);
                    PreviewActivity activity2 = (PreviewActivity) equalizerSession.view;
                    ArrayList list2 = (ArrayList)equalizerSession.tracks;
                    list2.size();
                    ((TrackListView) activity2).updateTracks((ArrayList)equalizerSession.tracks);
                }

                break;
        }
    }

    @Override
    public final void onError(Throwable e) {

        final EqualizerSession session;

        switch (kind) {
            case 0:
                Log.e("MainPresenter", "Error loading songs", e);
                session = presenter;

                // If tracks are already loaded, the error is only logged, so a failed refresh
                // keeps the old list in view.
                if (session.view != null && (session.tracks == null || ((ArrayList)session.tracks).isEmpty())) {
                    ((LoadingView) session.view).showMessage(2131951846);
                }
                break;

            case 1:
                Log.e("MainPresenter", "Error loading songs", e);
                session = presenter;

                if (session.view != null && (session.tracks == null || ((ArrayList)session.tracks).isEmpty())) {
                    ((LoadingView) session.view).showMessage(2131951846);
                }
                break;

            default:
                Log.e("MainPresenter", "Error loading favorite btracks", e);
                ((LoadingView) presenter.view).showMessage(2131951846);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {

        final ArrayList songs;
        EqualizerSession presenter;

        songs = (ArrayList) obj;
        presenter = this.presenter;
        // Unlike onNext, every success builds a fresh tracks list and calls showTracks, never
        // updateTracks.
        presenter.songs = songs;
        presenter.tracks = new ArrayList();
        ((ArrayList) presenter.tracks).addAll(songs);
        PreviewActivity activity = (PreviewActivity) this.presenter.view;
        ArrayList list = (ArrayList) this.presenter.tracks;
        list.size();
        ((TrackListView) activity).showTracks(list);
    }
}
