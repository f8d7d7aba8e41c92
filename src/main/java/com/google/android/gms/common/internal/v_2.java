package com.google.android.gms.common.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import o1.KeepOnScreenCondition;

/**
 * Serves several roles by constructor. Built with an activity, it is a stand-in for androidx
 * core-splashscreen's SplashScreen (the pre-Android 12 implementation), which
 * is not on the class path: install() is o(), setKeepOnScreenCondition() is y(...).
 */
public class v_2 {
    public final Activity activity;
    public KeepOnScreenCondition keepOnScreenCondition;
    /** The app's roles (see the constructors below): which one, and the two objects it holds. */
    public final int kind;
    public Object A;
    public Object B;

    public v_2(Activity activity) {
        this.activity = activity;
        this.kind = 0;
    }

    /**
     * Kind 24: the listener of a stem mix export on the split track screen; A is the progress
     * dialog, B the screen. s(percent) shows progress, r(message) a failure, p(file) the result.
     */
    public v_2(int kind, Object screen, Object dialog, boolean unused) {
        this.activity = null;
        this.kind = kind;
        this.A = dialog;
        this.B = screen;
    }

    /**
     * Kind 25: the presenter of the saved split tracks list; A is the list screen, B its
     * subscriptions (a disposables.DisposableBag). q() loads the list.
     */
    /**
     * Kind 30: a Google Play services API description (stand-in for Api, not served); A is its
     * client builder, B its client key, name the API's name.
     */
    public v_2(String name, Object clientBuilder, Object clientKey) {
        this.activity = null;
        this.kind = 30;
        this.name = name;
        this.A = clientBuilder;
        this.B = clientKey;
    }

    /** The API's name, for kind 30. */
    public String name;

    /**
     * Kind 40: Compose's draw context (of a draw scope); A is its transform (an app.transforms.Holder
     * of this draw context), n() its size, l() its canvas, A(size) sets the size.
     */
    public v_2(androidx.compose.ui.graphics.drawscope.DrawContext drawContext) {
        this.activity = null;
        this.kind = 40;
        this.B = drawContext;
        this.A = new app.transforms.Holder(this);
    }

    /** The draw context's size, packed (kind 40). */
    public long n() {
        return (Long) drawContextCall("getSize-NH-jbRc", new Class[0]);
    }

    /** The draw context's size set, packed (kind 40). */
    public void A(long size) {
        drawContextCall("setSize-uvyYCjk", new Class[] {long.class}, size);
    }

    /** Calls a DrawContext method through the interface (its implementations are not public). */
    private Object drawContextCall(String name, Class[] types, Object... args) {
        try {
            return androidx.compose.ui.graphics.drawscope.DrawContext.class.getMethod(name, types).invoke(B, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The draw context's canvas (kind 40). */
    public app.graphics.DrawCanvas l() {
        return new app.graphics.DrawCanvas(((androidx.compose.ui.graphics.drawscope.DrawContext) B).getCanvas());
    }

    public v_2(int kind, boolean unused) {
        this.activity = null;
        this.kind = kind;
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
        if (B instanceof disposables.DisposableBag) {
            ((disposables.DisposableBag) B).add(loading);
        }
    }

    /** install(): the real library swaps the splash theme for the app theme; the activity keeps its own. */
    public void o() {
    }

    /** setKeepOnScreenCondition(): holds back drawing of the content while the condition holds. */
    public void y(KeepOnScreenCondition condition) {
        this.keepOnScreenCondition = condition;
        final View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (keepOnScreenCondition.shouldKeepOnScreen()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Glide's SafeKeyGenerator.getSafeKey (this role of the class): the key as a SHA-256 hex
     * string, safe to use as a file name.
     */
    public String m(cacheio.CacheKey key) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(key).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Glide's DiskCacheWriteLocker.release (this role of the class; A maps safe keys to their
     * diskcache.KeyLock, B is the diskcache.KeyLockPool): drops one hold on the key's lock, returns
     * an unheld lock to the pool (at most 10 kept) and unlocks it.
     */
    public void w(String safeKey) {
        diskcache.KeyLock lock;
        synchronized (this) {
            lock = (diskcache.KeyLock) ((java.util.HashMap) A).get(safeKey);
            if (lock == null || lock.holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey);
            }
            lock.holders--;
            if (lock.holders == 0) {
                ((java.util.HashMap) A).remove(safeKey);
                diskcache.KeyLockPool keyPool = (diskcache.KeyLockPool) B;
                synchronized (keyPool.pool) {
                    if (keyPool.pool.size() < 10) {
                        keyPool.pool.offer(lock);
                    }
                }
            }
        }
        lock.mutex.unlock();
    }
}
