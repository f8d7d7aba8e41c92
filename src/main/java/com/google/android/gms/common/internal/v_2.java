package com.google.android.gms.common.internal;

import android.view.View;

/**
 * The app's stem export listener (kind 24) and saved split-tracks presenter (kind 25), under the
 * name the minified build gave it; it merged them with library roles, which stand in MergedRoles.
 */
public class v_2 extends MergedRoles {

    public v_2(android.app.Activity activity) {
        super(activity);
    }

    /**
     * Kind 24: the listener of a stem mix export on the split track screen; A is the progress
     * dialog, B the screen. s(percent) shows progress, r(message) a failure, p(file) the result.
     */
    public v_2(int kind, Object screen, Object dialog, boolean unused) {
        super(kind, dialog, screen);
    }

    /**
     * Kind 25: the presenter of the saved split tracks list; A is the list screen, B its
     * subscriptions (an io.reactivex.disposables.CompositeDisposable). q() loads the list.
     */
    public v_2(int kind, boolean unused) {
        super(kind, null, null);
    }

    public v_2(String name, Object clientBuilder, Object clientKey) {
        super(name, clientBuilder, clientKey);
    }

    public v_2(androidx.compose.ui.graphics.drawscope.DrawContext drawContext) {
        super(drawContext);
    }

    /** Kind 24: the mix is at percent. */
    public void s(int percent) {
        if (A instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) A).setMessage("Exporting... " + percent + "%");
        } else if (A instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) A).setMessage("Exporting... " + percent + "%");
        }
    }

    /** Kind 24: the mix failed. */
    public void r(String message) {
        new app.media.ExportResultRunnable(this, (androidx.appcompat.app.AlertDialog) A, message, 0).run();
    }

    /** Kind 24: the mix was written to file. */
    public void p(java.io.File file) {
        new app.media.ExportResultRunnable(this, (androidx.appcompat.app.AlertDialog) A, file.getAbsolutePath(), 1).run();
    }

    /** Kind 25: loads the saved split tracks (newest first) and lists them on the screen. */
    public void q() {
        final com.zallatix.backtrackit.splittrack.SplitTracksListActivity screen =
                (com.zallatix.backtrackit.splittrack.SplitTracksListActivity) A;
        screen.setLoading(true);
        io.reactivex.disposables.Disposable loading = io.reactivex.Single
                .fromCallable(() -> {
                    java.util.List list = new java.util.ArrayList(com.zallatix.BacktrackitApp.databaseHelper.getSplitTrackDao().queryForAll());
                    java.util.Collections.reverse(list);
                    return list;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (A == null) {
                        return;
                    }
                    screen.setLoading(false);
                    if (list.isEmpty()) {
                        screen.messageText.setText("No split tracks yet");
                        screen.messageText.setVisibility(View.VISIBLE);
                        screen.recyclerView.setVisibility(View.GONE);
                    } else {
                        screen.recyclerView.setVisibility(View.VISIBLE);
                        screen.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen));
                        screen.trackAdapter = new app.homepage.TrackListAdapter(list, screen, 0);
                        screen.recyclerView.setAdapter(screen.trackAdapter);
                    }
                }, error -> {
                    if (A == null) {
                        return;
                    }
                    screen.setLoading(false);
                    screen.messageText.setText("Sorry, the split tracks could not be loaded");
                    screen.messageText.setVisibility(View.VISIBLE);
                });
        if (B instanceof io.reactivex.disposables.CompositeDisposable) {
            ((io.reactivex.disposables.CompositeDisposable) B).add(loading);
        }
    }
}
