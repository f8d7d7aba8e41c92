/*
 * Runs one of many small deferred actions, chosen by an integer mode given at construction,
 * against a single target object that the chosen case casts to the type it expects. Most cases
 * refresh or reconfigure a screen or view. A few are longer jobs: the idle-entry eviction loop of
 * an expiring pool, loading emoji font metadata and reporting the outcome to a callback,
 * publishing marked subscription values, folding queued keyboard requests into one outcome, and
 * recreating an activity. The creator must pair each mode with a target of the matching type,
 * because a mismatch fails with a ClassCastException only when run() executes.
 */
package analytics;

import app.misc.MultiHandler;

import equalizer.EqualizerSession;

import fontprovider.FontRequest;

import emoji.FontRequestLoader;

import keyboard.KeyboardRequest;
import keyboard.KeyboardWatcher;

import kotlin.jvm.internal.Intrinsics;
import seekbar.SeekBarState;

import profiling.TraceSections;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.lifecycle.I_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.y_2;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.GuitarChordsActivity;
import com.zallatix.backtrackit.activities.GuitarScaleSyncedActivity;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.activities.SettingsActivity;
import com.zallatix.backtrackit.activities.btrackplaylist.BTracksPlaylistActivity;
import com.zallatix.backtrackit.activities.chordprogression.guitar.ChordsLooperGuitarScalesActivity;
import com.zallatix.backtrackit.activities.drummer.DrummerActivity;
import com.zallatix.backtrackit.activities.drummer.InteractiveDrumTracksListActivity;
import com.zallatix.backtrackit.activities.drummer.InteractiveDrumsActivity;
import com.zallatix.backtrackit.activities.songspage.SongsListActivity;

import app.premium.PremiumFragment;
import dispatch.ActivityHolder;
import pool.ExpiringPool;
import pool.PoolEntry;
import io.IoUtils;
import subscription.SubscribeState;
import subscription.SubscriptionApi;
import subscription.SubscriptionData;
import sync.SyncTask;
import kotlin.Lazy;
import holder.PayloadHolder;
import repository.LoopsRepository;
import collection.ActionQueue;
import events.EventCallback;
import events.EventDispatcher;
import scheduler.TaskScheduler;
import tasks.TaskController;
import deferred.DeferredTask;
import callbacks.ResponseRunnable;
import fonts.FontInfo;
import tracing.TraceTags;
import metadata.MetadataRepo;
import typeface.TypefaceCompatHolder;
import graphics.LayoutUtils;
import utils.IntentUtils;
import utils.PlayerStateCache;
import callbacks.EmojiInitCallback;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run(); values 0 to 28 have their own case, and any other value falls to
     * the default progress-bar case.
     */
    public final int mode;
    /**
     * Object the selected case acts on; the cast is unchecked, so its runtime type must fit the
     * mode.
     */
    public final Object target;

    public DispatchTask(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Dispatches on mode; each case returns when done, except case 1, which loops until a pass
     * finds the pool empty.
     */
    @Override
    public final void run() {
        // Only case 1 uses these two, as state carried out of the labelled eviction block into the
        // wait step.
        long waitNanos;
        PoolEntry oldest;
        switch (this.mode) {
            case 0:
                TrackSplitterBilling splitterBilling = (TrackSplitterBilling) this.target;
                ((com.android.billingclient.api.a_2) splitterBilling.lastPurchaseKey).c(splitterBilling);
                return;
            case 1:
                // Each pass of this loop does one of three things: removes one idle entry and
                // rescans at once, sleeps until the oldest idle entry would time out, or stops
                // when the pool holds no entries.
                ExpiringPool pool = (ExpiringPool) this.target;
                pool.getClass();
                while (true) {
                    long now2 = System.nanoTime();
                    // either evicts the longest idle entry or works out how long to wait before the next pass
                    evict:
                    {
                        // Scan and removal happen under one hold of the pool lock; the removed
                        // resource is closed only after the lock is released, so a slow close does
                        // not keep the pool locked.
                        synchronized (pool) {
                            long longestIdleTime = Long.MIN_VALUE;
                            oldest = null;
                            int idleConnectionCount = 0;
                            int inUseConnectionCount = 0;
                            for (PoolEntry entry2 : (ArrayDeque<PoolEntry>) pool.entries) {
                                // An entry with idle time still remaining counts as in use; any
                                // other counts as idle and competes for eviction by how long ago
                                // it was last used.
                                if (pool.idleRemaining(entry2, now2) > 0) {
                                    inUseConnectionCount++;
                                } else {
                                    idleConnectionCount++;
                                    long idleDuration = now2 - entry2.lastUsedNanos;
                                    if (idleDuration > longestIdleTime) {
                                        oldest = entry2;
                                        longestIdleTime = idleDuration;
                                    }
                                }
                            }
                            waitNanos = pool.idleTimeoutNanos;
                            // No eviction when the longest idle time is below the timeout and the
                            // idle count is within maxIdle. Example: timeout 300 s and longest
                            // idle 100 s gives a wait of 200 s; no idle but some in-use entries
                            // waits the full timeout; no entries at all clears running and sets -1
                            // so the loop returns.
                            if (longestIdleTime < waitNanos && idleConnectionCount <= pool.maxIdle) {
                                if (idleConnectionCount > 0) {
                                    waitNanos -= longestIdleTime;
                                } else if (inUseConnectionCount <= 0) {
                                    pool.running = false;
                                    waitNanos = -1;
                                }
                                break evict;
                            }
                            // Reached when the oldest idle entry has timed out or idle entries
                            // exceed maxIdle; only that one entry goes per pass, and waitNanos 0
                            // below makes the loop rescan immediately.
                            pool.entries.remove(oldest);
                        }
                        IoUtils.closeQuietly(oldest.resource);
                        waitNanos = 0;
                    }
                    if (waitNanos == -1) {
                        return;
                    }
                    if (waitNanos > 0) {
                        // Splits the wait for Object.wait(millis, nanos): 1,500,000 ns gives
                        // millis 1 and 500,000 in nowMillis, which holds the nanosecond remainder.
                        long millis = waitNanos / 1000000;
                        long nowMillis = waitNanos - (1000000 * millis);
                        synchronized (pool) {
                            try {
                                // Waiting on the pool monitor lets a notify on the pool end the
                                // wait early; an interrupt is swallowed and the loop simply
                                // rescans.
                                pool.wait(millis, (int) nowMillis);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            case 2:
                int i = BackingTrackPageActivity.defaultTabIndex;
                BackingTrackPageActivity backingTrackPageActivity = (BackingTrackPageActivity) this.target;
                // Refreshes the adapter, updates the menu items and repopulates, in this order,
                // before setting result 678.
                backingTrackPageActivity.refreshAdapter();
                backingTrackPageActivity.updateMenuItems();
                backingTrackPageActivity.populateAdapter();
                backingTrackPageActivity.setResult(678);
                return;
            case 3:
                int i2 = GuitarChordsActivity.requestCode;
                ((GuitarChordsActivity) this.target).loadChords();
                return;
            case 4:
                ((GuitarScaleSyncedActivity) this.target).showHelpDialog();
                return;
            case 5:
                ((ScrollView) this.target).fullScroll(130);
                return;
            case 6:
                ((PlayerActivity) this.target).setSuppressServiceSync(false);
                return;
            case 7:
                String[] strArr = SettingsActivity.locationPermissions;
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // Updates the premium section first, then sets result 678.
                settingsActivity.updatePremiumSection();
                settingsActivity.setResult(678);
                return;
            case 8:
                BTracksPlaylistActivity backingTrackPlaylistActivity = (BTracksPlaylistActivity) this.target;
                EqualizerSession drumsPlaylistPresenter = backingTrackPlaylistActivity.presenter;
                // The presenter's track list is cleared and dropped to null before loadTracks, so
                // the reload for the current playlist starts without the old list.
                ArrayList arrayList = (ArrayList) drumsPlaylistPresenter.tracks;
                if (arrayList != null) {
                    arrayList.clear();
                    drumsPlaylistPresenter.tracks = null;
                }
                backingTrackPlaylistActivity.presenter.loadTracks(backingTrackPlaylistActivity.playlist);
                backingTrackPlaylistActivity.setResult(678);
                return;
            case 9:
                // Emoji font load: exits early if no callback is set, otherwise fetches the font,
                // builds a Typeface and a MetadataRepo from it, reports success or failure to the
                // callback, and clears the callback on both paths.
                final FontRequestLoader parkedThreadExecutor = (FontRequestLoader) this.target;
                synchronized (parkedThreadExecutor.lock) {
                    if (parkedThreadExecutor.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fetchFonts = parkedThreadExecutor.fetchFonts();
                    int resultCode = fetchFonts.resultCode;
                    // Result code 2 only takes and releases the lock; being nonzero, it then fails
                    // the check below like any other error code.
                    if (resultCode == 2) {
                        synchronized (parkedThreadExecutor.lock) {
                        }
                    }
                    if (resultCode != 0) {
                        // Caught by the outer catch, which turns every fetch or build failure into
                        // onFailed.
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo create;
                    try {
                        int traceTag = TraceTags.defaultTag;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequest fontRequest = parkedThreadExecutor.fontRequest;
                        Context fontContext = parkedThreadExecutor.context;
                        fontRequest.getClass();
                        FontInfo[] fonts = new FontInfo[]{fetchFonts};
                        LayoutUtils typefaceImpl = TypefaceCompatHolder.impl;
                        TraceSections.begin("TypefaceCompat.createFromFontInfo");
                        Typeface createFromFontInfo;
                        try {
                            // The single fetched font is passed with style 0; the surrounding
                            // finally ends one trace section even if creation throws.
                            createFromFontInfo = TypefaceCompatHolder.impl.createFromFontInfo(fontContext, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer mapFile = IntentUtils.mapFile(parkedThreadExecutor.context, fetchFonts.uri);
                        // Both the mapped font file and the Typeface are needed to build the
                        // metadata; either being null counts as failure.
                        if (mapFile == null || createFromFontInfo == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            create = new MetadataRepo(createFromFontInfo, no.nordicsemi.android.support.v18.scanner.c_2.D(mapFile));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while the font was built; a null callback is not notified.
                    synchronized (parkedThreadExecutor.lock) {
                        EmojiInitCallback emojiInitCallback = parkedThreadExecutor.callback;
                        if (emojiInitCallback != null) {
                            emojiInitCallback.onInitialized(create);
                        }
                    }
                    parkedThreadExecutor.clearCallback();
                    return;
                } catch (Throwable th) {
                    synchronized (parkedThreadExecutor.lock) {
                        EmojiInitCallback emojiInitCallback2 = parkedThreadExecutor.callback;
                        if (emojiInitCallback2 != null) {
                            emojiInitCallback2.onFailed(th);
                        }
                    }
                    parkedThreadExecutor.clearCallback();
                    return;
                }
            case 10:
                ((ChordsLooperGuitarScalesActivity) this.target).getMControlsLayout().setVisibility(8);
                return;
            case 11:
                // Reads the marked value and clears the mark in one locked step, then publishes
                // outside the lock, so each marking leads to at most one publish.
                SyncTask syncTask = (SyncTask) this.target;
                Object obj = syncTask.marked;
                String markedValue = null;
                int changed = 0;
                synchronized (((AtomicMarkableReference) obj)) {
                    if (((AtomicMarkableReference) obj).isMarked()) {
                        markedValue = (String) ((AtomicMarkableReference) syncTask.marked).getReference();
                        ((AtomicMarkableReference) syncTask.marked).set(markedValue, false);
                        changed = 1;
                    }
                }
                if (changed != 0) {
                    ((SubscriptionApi) syncTask.store).publish((String) syncTask.key, markedValue);
                    return;
                }
                return;
            case 12:
                // Clears resetRef first; then under the state lock copies the entries into an
                // unmodifiable snapshot and clears the mark, and publishAll runs outside the lock
                // only when a snapshot was taken.
                SubscribeState observableValue = (SubscribeState) this.target;
                ((AtomicReference) observableValue.resetRef).set(null);
                Map<String, String> snapshot = null;
                synchronized (observableValue) {
                    if (((AtomicMarkableReference) observableValue.entries).isMarked()) {
                        SubscriptionData entries = (SubscriptionData) ((AtomicMarkableReference) observableValue.entries).getReference();
                        synchronized (entries) {
                            // The copy is made while holding the entries lock, so the published
                            // map does not change with later writes to entries.values.
                            snapshot = Collections.unmodifiableMap(new HashMap(entries.values));
                        }
                        ((AtomicMarkableReference) observableValue.entries).set(((AtomicMarkableReference) observableValue.entries).getReference(), false);
                    }
                }
                if (snapshot != null) {
                    SyncTask syncTask2 = (SyncTask) observableValue.task;
                    ((SubscriptionApi) syncTask2.store).publishAll((String) syncTask2.key, snapshot, observableValue.mode);
                    return;
                }
                return;
            case 13:
                DrummerActivity drumMixerActivity = (DrummerActivity) this.target;
                // Track states are updated before the playlist is reloaded with the player's
                // current playing state.
                drumMixerActivity.updateTrackStates(true);
                drumMixerActivity.loadPlaylist(drumMixerActivity.player.player.isPlaying());
                return;
            case 14:
                InteractiveDrumTracksListActivity interactiveDrumTracksListActivity = (InteractiveDrumTracksListActivity) this.target;
                // Passes the genre to the presenter, sets result 678 and then sets up the promo.
                interactiveDrumTracksListActivity.presenter.e(interactiveDrumTracksListActivity.genre);
                interactiveDrumTracksListActivity.setResult(678);
                interactiveDrumTracksListActivity.setupPromo();
                return;
            case 15:
                InteractiveDrumsActivity interactiveDrumsActivity = (InteractiveDrumsActivity) this.target;
                interactiveDrumsActivity.getClass();
                // Switches to the error state: hides progress and shows the error text and retry
                // button (0 is View.VISIBLE); any exception thrown here is ignored.
                try {
                    interactiveDrumsActivity.showProgress(false);
                    interactiveDrumsActivity.errorText.setVisibility(0);
                    interactiveDrumsActivity.errorText.setText(interactiveDrumsActivity.getString(R.string.activity_error_text));
                    interactiveDrumsActivity.retryButton.setVisibility(0);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 16:
                // Clears the pending request, then folds the queued keyboard requests, in queue
                // order, into at most one input restart and one show-or-hide.
                KeyboardWatcher manager = (KeyboardWatcher) this.target;
                manager.pendingRequest = null;
                ActionQueue actions = manager.actions;
                int actionCount = actions.size;
                // bool: last explicit restart request, bool2: requested keyboard visibility
                Boolean bool = null;
                Boolean bool2;
                if (actionCount > 0) {
                    Object[] items = actions.items;
                    bool2 = null;
                    int index = 0;
                    do {
                        KeyboardRequest keyboardRequest = (KeyboardRequest) items[index];
                        int ordinal = keyboardRequest.ordinal();
                        // Ordinals 0 and 1 set both the restart flag and visibility to true or
                        // false; ordinals 2 and 3 set visibility to whether the request is
                        // ShowKeyboard, unless the restart flag is already false. Example: ordinal
                        // 1 then ordinal 2 leaves both false, so the keyboard is hidden and input
                        // restarted afterwards.
                        if (ordinal == 0) {
                            bool2 = true;
                            bool = bool2;
                        } else if (ordinal == 1) {
                            bool2 = false;
                            bool = bool2;
                        } else if ((ordinal == 2 || ordinal == 3) && !Intrinsics.areEqual(bool, false)) {
                            bool2 = keyboardRequest == KeyboardRequest.ShowKeyboard;
                        }
                    } while (++index < actionCount);
                } else {
                    bool2 = null;
                }
                // The queue is emptied before acting, so each request is applied only once.
                actions.clear();
                LoopsRepository session = manager.session;
                // A true restart flag restarts input before focusing or hiding; a false one
                // restarts it after; null restarts nothing.
                if (Intrinsics.areEqual(bool, true)) {
                    ((InputMethodManager) ((Lazy) session.second).getValue()).restartInput((View) session.first);
                }
                if (bool2 != null) {
                    if (bool2.booleanValue()) {
                        ((MultiHandler) ((PayloadHolder) session.third).payload).requestFocusOnView();
                    } else {
                        ((MultiHandler) ((PayloadHolder) session.third).payload).hideKeyboard();
                    }
                }
                if (Intrinsics.areEqual(bool, false)) {
                    ((InputMethodManager) ((Lazy) session.second).getValue()).restartInput((View) session.first);
                    return;
                }
                return;
            case 17:
                // Runs the seek bar state's static update on this target.
                SeekBarState.update((SeekBarState) this.target);
                return;
            case 18:
                ((PremiumFragment) this.target).queryProducts(false);
                return;
            case 19:
                // Setting the alignment again refreshes the keyline state and requests a layout.
                ((CarouselLayoutManager) this.target).setCarouselAlignment(((CarouselLayoutManager) this.target).getCarouselAlignment());
                return;
            case 20:
                ((SongsListActivity) this.target).songsPresenter.refresh();
                return;
            case 21:
                ((DeferredTask) this.target).execute();
                return;
            case 22:
                ((DeferredTask) this.target).execute();
                return;
            case 23:
                TaskController comboButtonModel = (TaskController) this.target;
                comboButtonModel.getClass();
                ((TaskScheduler) comboButtonModel.scheduler).post(new ActivityHolder(24, comboButtonModel));
                return;
            case 24:
                LoopsRepository pair = (LoopsRepository) this.target;
                // The repository is used as a triple of dispatcher, callback and view; nothing
                // happens when the dispatcher is null.
                EventDispatcher eventDispatcher = (EventDispatcher) pair.first;
                if (eventDispatcher != null) {
                    eventDispatcher.dispatch((EventCallback) pair.second, (View) pair.third, true);
                    return;
                }
                return;
            case 25:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    return;
                }
                int i6 = Build.VERSION.SDK_INT;
                // API level 28 and above uses recreate() directly.
                if (i6 >= 28) {
                    Class activityThreadClass = androidx.core.app.d_2.a;
                    activity.recreate();
                    return;
                }
                Class activityThreadClass2 = androidx.core.app.d_2.a;
                // Only API levels 26 and 27 use the reflective relaunch method; other levels below
                // 28 call recreate() inside the same callback setup.
                boolean useRelaunch = i6 == 26 || i6 == 27;
                Method relaunchMethod = androidx.core.app.d_2.f;
                // relaunch through the activity thread by reflection; any failure falls back to recreate()
                if ((!useRelaunch || relaunchMethod != null)
                        && (androidx.core.app.d_2.e != null || androidx.core.app.d_2.d != null)) {
                    try {
                        // The token and activity thread are read reflectively; if either is null
                        // the code falls through to a plain recreate().
                        Object token = androidx.core.app.d_2.c.get(activity);
                        if (token != null) {
                            Object activityThread = androidx.core.app.d_2.b.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                androidx.core.app.c_2 callbacks = new androidx.core.app.c_2(activity);
                                // Callbacks are registered and a runnable carrying the token is
                                // posted before relaunching; the finally posts a second runnable
                                // with the application and callbacks, so it is queued even if the
                                // relaunch throws.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = androidx.core.app.d_2.g;
                                handler.post(new ResponseRunnable(callbacks, 15, token));
                                try {
                                    if (useRelaunch) {
                                        relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new ResponseRunnable(application, 16, callbacks));
                                }
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                activity.recreate();
                return;
            case 26:
                I_2 owner = (I_2) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int i7 = owner.A;
                y_2 lifecycle = owner.E;
                // When A is zero, B is set and ON_PAUSE is sent to the lifecycle object.
                if (i7 == 0) {
                    owner.B = true;
                    lifecycle.e(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP is sent only when z is also zero and B is set, after which C is set.
                if (owner.z == 0 && owner.B) {
                    lifecycle.e(Lifecycle.Event.ON_STOP);
                    owner.C = true;
                    return;
                }
                return;
            case 27:
                ((DefaultAnalyticsCollector) this.target).release();
                return;
            case 28:
                // AdsMediaSource starts and stops its ads loader itself, through private members.
                AdsMediaSource adsMediaSource = (AdsMediaSource) this.target;
                return;
            default:
                // Any mode outside 0 to 28 passes the target to the progress bar class's static f.
                TextRoundCornerProgressBar.f((TextRoundCornerProgressBar) this.target);
                return;
        }
    }
}
