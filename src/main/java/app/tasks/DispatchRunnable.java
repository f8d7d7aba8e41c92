/*
 * Bundles many unrelated short jobs into one Runnable. The constructor stores an integer kind and
 * a target object. run() switches on the kind, casts the target to the type that branch expects,
 * and does that job. The jobs include delivering Lottie results, checking Room invalidations,
 * starting WorkManager delegates, animating drawers and bottom sheets, posting LiveData values,
 * handling timeouts, and ticking progress for several screens. Kinds 4, 28 and the default re-post
 * this same instance on a handler every time, and kind 7 re-posts while playing, so one object
 * drives a repeating tick. Branches cast the target without checking, so kind and target must be
 * paired correctly.
 */
package app.tasks;

import analytics.Analytics;
import analytics.MessageHelper;
import analytics.SplitResultAction;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.J_2;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.j;

import calls.PendingCall;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.android.billingclient.api.d_2;
import com.google.android.gms.internal.ads.be;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.BTracksPromoActivity;
import com.zallatix.backtrackit.activities.MetronomeActivity;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.activities.chordprogression.guitar.ChordsLooperGuitarScalesActivity;
import com.zallatix.backtrackit.bubbleScale.FloatingFaceBubbleService;
import com.zallatix.backtrackit.metronome.MetronomeService;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;
import com.zallatix.backtrackit.splittrack.AudioshakeSplitTrackService;
import com.zallatix.backtrackit.splittrack.SplitTrackActivity;
import com.zallatix.backtrackit.splittrack.SplitTrackRequest;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;
import com.zallatix.backtrackit.splittrack.SplitTracksListActivity;

import common.CommonUtils;

import app.connection.ClientConnection;

import constraints.WorkConstraintsTracker;

import app.tasks2.AppRepository;
import data.ResultTask;

import diagnostics.Logger;

import androidx.customview.widget.ViewDragHelper;

import drawer.DrawerCloser;
import androidx.drawerlayout.widget.DrawerLayout;

import org.greenrobot.eventbus.EventBus;

import futures.ListenableFuture;
import futures.ResponseRunnable;

import app.chords.CallbackHandlers;

import helpers.Helper;
import helpers.Wrapper;

import app.music.DispatchHolder;

import listeners.ValueCallback;

import lottie.LottieListener;
import lottie.LottieResult;
import lottie.LottieTask;

import mappers.Mapper;

import maps.EntryIterator;
import maps.ErrorHandler;

import media.SinkCallback;
import media.TrackSplitter;
import app.media.TrackActionHolder;

import androidx.appcompat.view.menu.MenuBuilder;

import model.WorkSpec;

import naming.TitleUtils;

import observers.ObservableCallback;

import references.TrackedReference;

import results.ConnectionInfo;

import room.InvalidationTracker;
import room.ObserverWrapper;
import room.PlaylistHolder;

import rpc.Future;
import rpc.Rpc;
import rpc.Session;
import rpc.SessionHolder;

import rxsources.ObservableCreate;

import shift.DelegatingCallback;

import scheduling.TimedTask;
import timing.TimedValue;

import schedulers.RxMainScheduler;

import services.Controller;
import services.Dispatcher;
import services.Manager;

import sheet.SheetSettler;

import app.singing.PlaybackListener;
import app.singing.SoundLoadCompleteListener;

import sources.SourceProvider;

import sqlite.WritableDatabase;

import streams.LayoutUtils;

import text.Strings;

import app.ui3.Browser;

import views.LibraryFields;

import workmanager.WorkManagerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;

// Runs one of several small tasks, chosen by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 28 have their own cases, and any other value falls
     * to the default branch, which treats the target as a SplitTrackActivity.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. Its runtime type must match the cast in that branch,
     * or run() throws ClassCastException.
     */
    public final Object target;

    /**
     * General constructor. Nothing here checks that the kind and target belong together, so the
     * caller must pair them.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes the kind at 15 with the client as target, so run() takes the branch that logs through
     * the client.
     */
    public DispatchRunnable(com.android.billingclient.api.a_2 client, ValueCallback callback) {
        this.kind = 15;
        this.target = client;
    }

    /**
     * Builds a kind-22 runnable whose target is the pending call.
     */
    public DispatchRunnable(Controller controller, PendingCall call) {
        this(22, call);
    }

    /**
     * Kind 9: hands a finished LottieTask result to its listeners. A non-null value goes to each
     * success listener. Otherwise the result's exception goes to each failure listener, or a
     * warning is logged when there are none. Nothing happens while the task's result is still
     * null.
     */
    private final void dispatchResult() {
        if (((LottieTask) this.target).result != null) {
            LottieResult result = ((LottieTask) this.target).result;
            Object value = result.value;
            if (value != null) {
                LottieTask task = (LottieTask) this.target;
                synchronized (task) {
                    // The listeners are copied into a new list under the task's monitor, so a
                    // listener that adds or removes listeners inside onResult does not disturb
                    // this iteration.
                    Iterator it = new ArrayList(task.successListeners).iterator();
                    while (it.hasNext()) {
                        ((LottieListener) it.next()).onResult(value);
                    }
                }
                return;
            }
            // A result with a null value counts as a failure, and its exception is passed on as it
            // stands.
            LottieTask task2 = (LottieTask) this.target;
            Throwable t = result.exception;
            synchronized (task2) {
                // Failure listeners are copied under the same monitor for the same reason as the
                // success list.
                ArrayList failure = new ArrayList(task2.failureListeners);
                if (failure.isEmpty()) {
                    Logger.warn("Lottie encountered an error but no failure listener was added:", t);
                } else {
                    Iterator it2 = failure.iterator();
                    while (it2.hasNext()) {
                        ((LottieListener) it2.next()).onResult(t);
                    }
                }
            }
        }
    }

    /**
     * Kind 17: reads which tracked tables are flagged as invalidated while holding the database's
     * close read-lock. After releasing the lock, it passes that set of table ids to each
     * registered observer.
     */
    private final void checkInvalidatedTables() {
        Lock closeLock = ((InvalidationTracker) this.target).database.closeLock.readLock();
        Set invalidatedTableIds = null;
        try {
            closeLock.lock();
            // Returns early when tracking is not initialised. The finally below still releases the
            // lock on this path and on every other early return.
            if (!((InvalidationTracker) this.target).ensureInitialized()) {
                return;
            }
            // compareAndSet clears the pending flag atomically, so several refresh requests made
            // before this runs lead to one query. If no refresh was pending, nothing is done.
            if (!((InvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // Returns without querying while the writable connection is inside a transaction. The
            // pending flag has already been cleared by this point.
            if (((SQLiteDatabase) ((InvalidationTracker) this.target).database.openHelper.getWritableDatabase().delegate).inTransaction()) {
                return;
            }
            PlaylistHolder playlistHolder = ((InvalidationTracker) this.target).database;
            // With write-ahead logging, the query and the cleanup update in
            // queryInvalidatedTableIds run inside one explicit transaction and are committed
            // together.
            if (playlistHolder.writeAheadLoggingEnabled) {
                WritableDatabase transactionDb = playlistHolder.openHelper.getWritableDatabase();
                transactionDb.beginTransaction();
                try {
                    invalidatedTableIds = queryInvalidatedTableIds();
                    transactionDb.setTransactionSuccessful();
                } finally {
                    transactionDb.endTransaction();
                }
            } else {
                invalidatedTableIds = queryInvalidatedTableIds();
            }
        } catch (IllegalStateException e2) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2);
        } catch (SQLiteException e3) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e3);
        } finally {
            closeLock.unlock();
        }
        // Observers are notified after the close lock is released, while synchronizing on the
        // observer map as it is iterated.
        if (invalidatedTableIds != null && !invalidatedTableIds.isEmpty()) {
            ErrorHandler errorHandler = ((InvalidationTracker) this.target).observerMap;
            synchronized (errorHandler) {
                EntryIterator it = (EntryIterator) ((InvalidationTracker) this.target).observerMap.iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ((ObserverWrapper) entry.getValue()).notifyByTableInvalidStatus(invalidatedTableIds);
                }
            }
        }
    }

    /**
     * Collects column 0 of every row flagged invalidated = 1, then runs the cleanup statement only
     * if any rows were found. For example, flagged rows for tables 2 and 5 give {2, 5} and one
     * cleanup call. No flagged rows give an empty set and no write.
     */
    public HashSet queryInvalidatedTableIds() {
        HashSet invalidatedTableIds = new HashSet();
        Cursor cursor = ((InvalidationTracker) this.target).database.query(new d_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                invalidatedTableIds.add(cursor.getInt(0));
            }
        } finally {
            // The cursor is closed in finally, so a failure while stepping through rows does not
            // leave it open.
            cursor.close();
        }
        if (!invalidatedTableIds.isEmpty()) {
            ((InvalidationTracker) this.target).cleanupStatement.executeUpdateDelete();
        }
        return invalidatedTableIds;
    }

    /**
     * Each case ends with its own return. Kind 22 throws, and kind 24 loops without returning.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: releases a wake-lock holder on timeout. Under the holder's lock, if it is
            // still held, this logs, force-releases, and checks again.
            case 0:
                WakeLockHolder holder = (WakeLockHolder) this.target;
                synchronized (holder.lock) {
                    if (holder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(holder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        holder.forceRelease();
                        // If the holder is still held after forceRelease, state is set to 1 before
                        // release() is called once more.
                        if (holder.isHeld()) {
                            holder.state = 1;
                            holder.release();
                        }
                    }
                }
                return;
            case 1:
                // Kind 1: closes the holder's current session, if there is one, while holding the
                // holder's lock.
                synchronized (((SessionHolder) this.target).lock) {
                    Session session = (Session) ((SessionHolder) this.target).session;
                    if (session != null) {
                        session.close();
                    }
                }
                return;
            // Kind 2: moves the promo slider forward one slide and schedules slideRunnable 1000 ms
            // later. If slideRunnable is this instance, the slideshow advances once a second.
            case 2:
                final BTracksPromoActivity bTracksPromoActivity = (BTracksPromoActivity) this.target;
                bTracksPromoActivity.slider.showNext();
                bTracksPromoActivity.handler.postDelayed(bTracksPromoActivity.slideRunnable, 1000L);
                return;
            // Kind 3: sends the activity's tempo to MetronomeService as a SETBPM intent and starts
            // the service in the foreground.
            case 3:
                MetronomeActivity metronomeActivity = (MetronomeActivity) this.target;
                short bpm = metronomeActivity.tempoValue;
                short currentBpm = MetronomeService.currentBpm;
                Intent intent = new Intent(metronomeActivity, MetronomeService.class);
                intent.setAction("com.zallatix.backtrackit.metronome.SETBPM");
                // bpm is a short, so this stores a short extra. Android returns the default value
                // when such an extra is read with a different typed getter.
                intent.putExtra("bpm", bpm);
                metronomeActivity.startForegroundService(intent);
                return;
            // Kind 4: progress tick for the player screen. It reads position and duration in
            // milliseconds, shows both as mm:ss, updates both seek bars, reports whether audio is
            // playing, and re-posts itself every 250 ms.
            case 4:
                final PlayerActivity playerActivity = (PlayerActivity) this.target;
                long seconds = playerActivity.audioPlayer.getPosition() / 1000;
                // For example, a position of 125400 ms is 125 s, which shows as 02:05. Minutes are
                // not capped, so 3725 s shows as 62:05.
                playerActivity.positionText.setText(String.format(Locale.US, "%02d:%02d", new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}));
                // The plain seek bar works in milliseconds cast to int, so positions fit only up
                // to Integer.MAX_VALUE ms, about 24.8 days.
                playerActivity.progressSeekBar.setProgress((int) playerActivity.audioPlayer.getPosition());
                long duration = playerActivity.audioPlayer.getDuration() / 1000;
                // Duration uses the same formatting, so 240000 ms shows as 04:00.
                playerActivity.durationText.setText(String.format(Locale.US, "%02d:%02d", new Object[]{Long.valueOf(duration / 60), Long.valueOf(duration % 60)}));
                playerActivity.progressSeekBar.setMax((int) playerActivity.audioPlayer.getDuration());
                playerActivity.waveformSeekBar.setMaxProgress(playerActivity.audioPlayer.getDuration());
                playerActivity.waveformSeekBar.setProgress(playerActivity.audioPlayer.getPosition());
                Player player = playerActivity.audioPlayer.player;
                boolean playing = false;
                // A null player counts as not playing.
                if (player != null ? player.isPlaying() : false) {
                    playing = true;
                }
                playerActivity.onIsPlayingChanged(playing);
                playerActivity.uiHandler.postDelayed(this, 250);
                return;
            // Kind 5: slides a hidden drawer partly into view, so that only the drag helper's edge
            // width shows. It then marks the drawer as peeking, closes the drawer on the other
            // side, and cancels touches in the child views.
            case 5:
                DrawerCloser closer = (DrawerCloser) this.target;
                int peekDistance = closer.dragger.getEdgeSize();
                // Gravity 3 picks the left-edge logic. Any other gravity value uses the right-edge
                // logic with drawer 5.
                boolean leftEdge = closer.gravity == 3;
                View toClose = leftEdge ? closer.findDrawer(3) : closer.findDrawer(5);
                // For a left drawer 300 wide with an edge size of 20, the target left is -300 + 20
                // = -280. On the right side it is the layout width minus 20, for example 1080 - 20
                // = 1060.
                int childLeftAfterClose = leftEdge ? (toClose != null ? -toClose.getWidth() : 0) + peekDistance : closer.drawerLayout.getWidth() - peekDistance;
                // The slide happens only if the drawer exists, shows less than the edge width now
                // (left is below the target on the left side, above it on the right), and its lock
                // mode is 0.
                boolean closeDrawer = toClose != null && ((leftEdge && toClose.getLeft() < childLeftAfterClose) || (!leftEdge && toClose.getLeft() > childLeftAfterClose)) && closer.drawerLayout.getDrawerLockMode(toClose) == 0;
                if (closeDrawer) {
                    DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) toClose.getLayoutParams();
                    closer.dragger.smoothSlideViewTo(toClose, childLeftAfterClose, toClose.getTop());
                    // isPeeking is set on the drawer's layout params through LibraryFields, and
                    // the layout is invalidated so the change is drawn.
                    LibraryFields.set(params, "isPeeking", true);
                    closer.drawerLayout.invalidate();
                    // The opposite drawer, if present, is closed with animation, so only the
                    // peeking drawer stays out.
                    View edgeView = closer.findDrawer(leftEdge ? 5 : 3);
                    if (edgeView != null) {
                        closer.drawerLayout.closeDrawer(edgeView, true);
                    }
                    // The mChildrenCanceledTouch flag, read and set through LibraryFields, makes
                    // the cancel event go out once until something clears the flag.
                    if (!((Boolean) LibraryFields.get(closer.drawerLayout, "mChildrenCanceledTouch"))) {
                        // cancel any touch the children are tracking
                        long timeMillis = SystemClock.uptimeMillis();
                        // One event is built from the current uptime, sent to each direct child,
                        // and then recycled back to MotionEvent's pool.
                        MotionEvent cancelEvent = MotionEvent.obtain(timeMillis, timeMillis, 3, 0.0f, 0.0f, 0);
                        int childrenCount = closer.drawerLayout.getChildCount();
                        for (int i2 = 0; i2 < childrenCount; i2++) {
                            closer.drawerLayout.getChildAt(i2).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        LibraryFields.set(closer.drawerLayout, "mChildrenCanceledTouch", true);
                    }
                }
                return;
            // Kind 6: starts the delegate of a ConstraintTrackingWorker. It reads the delegate
            // class name, creates the delegate through the worker factory, loads this work's spec,
            // and starts the delegate only when all of its constraints are met. Every other path
            // completes C with either a j or a k.
            case 6:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A missing or empty class name ends the work at once with a j. A factory that
                // returns null ends it the same way.
                if (TextUtils.isEmpty(className)) {
                    androidx.work.n_2.f().e(ConstraintTrackingWorker.E, "No worker to delegate to.");
                    worker.C.i(new j());
                    return;
                }
                worker.D = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.z);
                if (worker.D == null) {
                    androidx.work.n_2.f().d(ConstraintTrackingWorker.E, "No worker to delegate to.");
                    worker.C.i(new j());
                    return;
                }
                // The spec is looked up by this worker's id in the WorkManager database. If no
                // spec is found, the work also completes with a j.
                WorkSpec workSpec = WorkManagerImpl.getInstance(worker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(worker.getId().toString());
                if (workSpec == null) {
                    worker.C.i(new j());
                    return;
                }
                // The tracker is given only this one spec, so areAllConstraintsMet checks only
                // this work's constraints.
                WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                workConstraintsTracker.replace(Collections.singletonList(workSpec));
                if (workConstraintsTracker.areAllConstraintsMet(worker.getId().toString())) {
                    androidx.work.n_2.f().d(ConstraintTrackingWorker.E, androidx.media3.extractor.text.webvtt.a_2.i("Constraints met for delegate ", className));
                    try {
                        ListenableFuture future = worker.D.startWork();
                        // The ResponseRunnable of kind 12 is attached as a listener and runs on
                        // the background executor once the delegate's future completes.
                        future.addListener(new ResponseRunnable(12, worker, future, false), worker.getBackgroundExecutor());
                        return;
                    } catch (Throwable th) {
                        Object lock;
                        androidx.work.n_2.f().d(ConstraintTrackingWorker.E, Strings.join("Delegated worker ", className, " threw exception in startWork."), new Throwable[]{th});
                        // When startWork throws, the B flag, read under lock A, decides the
                        // outcome: a k when it is set, a j otherwise, as the log text shows.
                        lock = worker.A;
                        synchronized (lock) {
                            if (worker.B) {
                                androidx.work.n_2.f().d(ConstraintTrackingWorker.E, "Constraints were unmet, Retrying.");
                                worker.C.i(new androidx.work.k());
                                return;
                            }
                            worker.C.i(new j());
                            return;
                        }
                    }
                } else {
                    // When the constraints are not met, the work completes with a k, which the log
                    // message describes as a retry request.
                    androidx.work.n_2.f().d(ConstraintTrackingWorker.E, Strings.join("Constraints not met for delegate ", className, ". Requesting retry."));
                    worker.C.i(new androidx.work.k());
                    return;
                }
            case 7:
                // Kind 7: hides the looper controls automatically. While playback continues, it
                // checks again every 8000 ms. At the first check where playback has stopped, it
                // hides the controls and stops re-posting.
                final ChordsLooperGuitarScalesActivity chordsLooperGuitarScalesActivity = (ChordsLooperGuitarScalesActivity) this.target;
                if (chordsLooperGuitarScalesActivity.isPlaying) {
                    chordsLooperGuitarScalesActivity.handler.postDelayed(this, 8000);
                    return;
                } else {
                    chordsLooperGuitarScalesActivity.hideControls();
                    return;
                }
            case 8:
                // Kind 8: one step of a bottom-sheet settle. pending is cleared first, before
                // anything else is checked.
                SheetSettler sheetSettler = (SheetSettler) this.target;
                sheetSettler.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetSettler.behavior;
                // viewDragHelper is fetched through LibraryFields. A null helper goes straight to
                // the state check.
                ViewDragHelper viewDragHelper = (ViewDragHelper) LibraryFields.get(bottomSheetBehavior, "viewDragHelper");
                // While the helper is still moving the view, the next step goes through
                // continueSettlingToState. Once it stops, a sheet still in state 2 is set to the
                // target state, and any other state is left as it is.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    sheetSettler.continueSettlingToState(sheetSettler.targetState);
                    return;
                } else if (bottomSheetBehavior.getState() == 2) {
                    bottomSheetBehavior.setState(sheetSettler.targetState);
                    return;
                } else {
                    return;
                }
            case 9:
                dispatchResult();
                return;
            case 10:
                // Kind 10: sets the bubble icon to the back drawable with equal padding on all
                // four sides. The padding is MessageHelper.dpToPx for 16, truncated to int.
                FloatingFaceBubbleService floatingFaceBubbleService = (FloatingFaceBubbleService) this.target;
                int padding = (int) MessageHelper.dpToPx(16.0f, floatingFaceBubbleService);
                floatingFaceBubbleService.bubbleIcon.setPadding(padding, padding, padding, padding);
                floatingFaceBubbleService.bubbleIcon.setImageResource(R.drawable.ic_back_big);
                return;
            case 11:
                // Kind 11: rebuilds a panel menu. Item-change dispatch on the MenuBuilder is
                // paused during the clear and refill, and is resumed in finally even if a callback
                // throws.
                final J_2 actionBar = (J_2) this.target;
                android.view.Window.Callback delegatingCallback = actionBar.b.z;
                Menu menu = actionBar.a.getMenu();
                // A menu that is not a MenuBuilder is still cleared and refilled, just without
                // pausing item-change dispatch.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If the callback declines either to create or to prepare panel 0, the menu is
                    // cleared again, so no partly built items remain.
                    if (!delegatingCallback.onCreatePanelMenu(0, menu) || !delegatingCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                return;
            // Kind 12: the delivery half of a LiveData post. Under mDataLock it takes mPendingData
            // and resets it to NOT_SET, then calls setValue with the taken value outside the lock.
            case 12:
                Object previousState;
                synchronized (LibraryFields.get(this.target, "mDataLock")) {
                    previousState = LibraryFields.get(this.target, "mPendingData");
                    LibraryFields.set(this.target, "mPendingData", LibraryFields.get(this.target, "NOT_SET"));
                }
                ((MutableLiveData) this.target).setValue(previousState);
                return;
            case 13:
                // Kind 13: re-applies the helper's current value by passing it to apply.
                Helper helper = (Helper) ((Wrapper) this.target).helper;
                helper.apply(helper.current);
                return;
            // Kind 14 resets two fields on B, then logs and reports k.k through a. Its log record
            // uses 24 and 6, while kind 15 logs the same k.k with 24 and 11.
            case 14:
                com.android.billingclient.api.j billingTask = (com.android.billingclient.api.j) this.target;
                billingTask.B.a = 0;
                billingTask.B.g = null;
                billingTask.B.f.log(com.bumptech.glide.c_2.d0(24, 6, com.android.billingclient.api.k.k));
                billingTask.a(com.android.billingclient.api.k.k);
                return;
            case 15:
                ((com.android.billingclient.api.a_2) this.target).f.log(com.bumptech.glide.c_2.d0(24, 11, com.android.billingclient.api.k.k));
                return;
            // Kind 16: registers the request manager as a listener on its own lifecycle, which is
            // read through LibraryFields.
            case 16:
                com.bumptech.glide.RequestManager requestManager = (com.bumptech.glide.RequestManager) this.target;
                ((com.bumptech.glide.manager.Lifecycle) LibraryFields.get(requestManager, "lifecycle")).addListener(requestManager);
                return;
            case 17:
                checkInvalidatedTables();
                return;
            // Kind 18: timeout for an Rpc. The TIMEOUT exception is offered through
            // trySetException, and "No response" is logged only when that call returns true. A
            // false return ends quietly.
            case 18:
                IOException e = new IOException("TIMEOUT");
                if (((Rpc) this.target).trySetException(e)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 19:
                ((Dispatcher) this.target).execute();
                return;
            // Kind 20: disconnects the connection of the dispatcher held in the DispatchHolder.
            // The message starts with the connection's runtime class name, for example "x.Foo
            // disconnecting because it was signed out."
            case 20:
                ClientConnection clientConnection = ((Dispatcher) ((DispatchHolder) this.target).value).connection;
                clientConnection.disconnect(clientConnection.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            // Kind 21: delivers a ConnectionInfo built with code 4 to the manager's listener.
            case 21:
                ((Manager) this.target).listener.deliver(new ConnectionInfo(4));
                return;
            case 22:
                // this kind has no work and always throws
                throw null;
            // Kind 23: finds endIconView inside the target's endLayout, clicks it, and then jumps
            // its drawables to the current state so any state-change animation finishes at once.
            case 23:
                View iconContainer = (View) LibraryFields.get(LibraryFields.get(this.target, "endLayout"), "endIconView");
                iconContainer.performClick();
                iconContainer.jumpDrawablesToCurrentState();
                return;
            // Kind 24: drains a reference queue. remove() blocks until a reference is queued, and
            // each one is cast to TrackedReference and passed to c. An interrupt only sets the
            // thread's interrupt flag again. The loop never returns normally, so it needs a thread
            // of its own.
            case 24:
                be tracker = (be) this.target;
                while (true) {
                    try {
                        tracker.c((TrackedReference) ((ReferenceQueue) tracker.B).remove());
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
            // Kind 25: one attempt of a timed task. An inactive task does nothing. Inside a
            // backoff window, the task only reschedules itself. Otherwise it waits for both the
            // item and the video-item futures, maps them with a Mapper on the task's executor, and
            // gives the mapped future to a SplitResultAction when it completes.
            case 25:
                TimedTask task = (TimedTask) this.target;
                if (task.isActive()) {
                    TimedValue timingInfo = task.metadata.getTimingInfo();
                    // The backoff check uses wall-clock time. The attempt goes ahead once the
                    // current time is no longer before backoffUntil, so a time exactly equal to it
                    // counts as expired.
                    if (new Date(System.currentTimeMillis()).before(timingInfo.backoffUntil)) {
                        task.scheduleRetry();
                        return;
                    }
                    SourceProvider sourceProvider = (SourceProvider) task.sourceProvider;
                    Future itemFuture = sourceProvider.getItem();
                    Future videoItemFuture = sourceProvider.getVideoItem();
                    Future combinedFuture = CommonUtils.whenAll(itemFuture, videoItemFuture);
                    // The Mapper also receives both source futures, so it can read their results
                    // after whenAll has finished.
                    Mapper mapper = new Mapper(task, itemFuture, videoItemFuture, 10);
                    ScheduledExecutorService executor = task.executor;
                    Future future2 = combinedFuture.thenCompose(executor, mapper);
                    CommonUtils.whenAll(future2).onComplete(executor, new SplitResultAction(task, 23, future2));
                    return;
                }
                return;
            case 26:
                // Kind 26: reports the sound at this listener's index as stopped. Nothing happens
                // when the player has no listener set.
                SoundLoadCompleteListener soundLoadCompleteListener = (SoundLoadCompleteListener) this.target;
                PlaybackListener playbackListener = (PlaybackListener) soundLoadCompleteListener.player.listener;
                if (playbackListener != null) {
                    playbackListener.onPlaybackStopped(soundLoadCompleteListener.index);
                    return;
                }
                return;
            case 27:
                // Kind 27: resets each note bar to 0 and marks the exercise as not playing. A null
                // bar array skips only the reset.
                SingingExerciseActivity singingExerciseActivity = (SingingExerciseActivity) this.target;
                TextRoundCornerProgressBar[] noteBars = singingExerciseActivity.noteBars;
                if (noteBars != null) {
                    for (TextRoundCornerProgressBar noteBar : noteBars) {
                        noteBar.setProgress(0);
                    }
                }
                singingExerciseActivity.isPlaying = false;
                return;
            // Kind 28: polls the split-track service's player once a second. State 2 only logs.
            // State 3 publishes progress as a fraction. State 4 moves the finished stems into a
            // folder for the song, saves the result, posts a notification, and then tears down the
            // splitter and player.
            case 28:
                AudioshakeSplitTrackService audioshakeSplitTrackService = (AudioshakeSplitTrackService) this.target;
                switch (audioshakeSplitTrackService.player.getPlaybackState()) {
                    case 2:
                        Log.d("zzz", "buffering");
                        break;
                    case 3:
                        double currentPosition = (double) audioshakeSplitTrackService.player.getCurrentPosition();
                        // Position and duration are divided as doubles, so 30000 of 120000 ms
                        // gives 0.25. A duration of 0 gives NaN or Infinity rather than throwing.
                        float progress = (float) (currentPosition / ((double) audioshakeSplitTrackService.player.getDuration()));
                        Log.d("Zzz", "progress=" + progress);
                        AudioshakeSplitTrackService.progress.update(progress);
                        break;
                    case 4:
                        // isPlaybackStopped makes the ended work run only once, even though this
                        // poll keeps firing in state 4.
                        if (!audioshakeSplitTrackService.isPlaybackStopped) {
                            audioshakeSplitTrackService.isPlaybackStopped = true;
                            TrackSplitter splitSink = audioshakeSplitTrackService.splitter;
                            String[] stemNames = splitSink.names;
                            int count = stemNames.length;
                            for (int i = 0; i < count; i++) {
                                Log.d("Zzz", "stemNames=" + stemNames[i]);
                            }
                            TrackSplitter splitSink2 = audioshakeSplitTrackService.splitter;
                            SplitTrackRequest splitTrackRequest = audioshakeSplitTrackService.currentRequest;
                            // A null request throws NullPointerException here, before any file is
                            // touched.
                            Objects.requireNonNull(splitTrackRequest);
                            String songTitle = splitTrackRequest.songTitle;
                            Uri uri = audioshakeSplitTrackService.filesDirUri;
                            String path = uri.getPath();
                            // Each failure below goes to handleError, and the splitter reset and
                            // player teardown after this block still run.
                            if (path == null) {
                                audioshakeSplitTrackService.handleError("Invalid output directory URI");
                            } else {
                                File outputDir = new File(path);
                                if (outputDir.exists() && outputDir.isDirectory()) {
                                    // The folder name comes from TitleUtils.toFolderName and is
                                    // also the prefix of every saved file name.
                                    String safeTitle = TitleUtils.toFolderName(songTitle);
                                    File songDir = new File(outputDir, safeTitle);
                                    if (songDir.exists() || songDir.mkdirs()) {
                                        Log.d("MainActivity", "Created subdirectory: ".concat(safeTitle));
                                        int savedCount = 0;
                                        int length = stemNames.length;
                                        for (int index = 0; index < length; index++) {
                                            String stemName = stemNames[index];
                                            // Stems are read from the splitter's output directory
                                            // as <stem>-0000.wav. For a folder name T, the stem
                                            // vocals moves from vocals-0000.wav to T/T_vocals.wav.
                                            File sourceFile = new File(splitSink2.outputDir, Strings.concat(stemName, "-0000.wav"));
                                            if (!sourceFile.exists()) {
                                                Log.d("MainActivity", "Source file does not exist: " + sourceFile.getAbsolutePath());
                                            } else {
                                                String targetFileName = safeTitle + "_" + stemName + ".wav";
                                                File destinationFile = new File(songDir, targetFileName);
                                                // move the stem: copy it into the song folder, then delete the source
                                                try {
                                                    // If an error occurs, each open stream is passed to
                                                    // closeFinally together with that error, and the
                                                    // error is rethrown to the outer catch. That catch
                                                    // logs it and moves on to the next stem.
                                                    FileInputStream fis = new FileInputStream(sourceFile);
                                                    try {
                                                        FileOutputStream fos = new FileOutputStream(destinationFile);
                                                        try {
                                                            LayoutUtils.copy(fis, fos);
                                                        } catch (Throwable copyError) {
                                                            CommonUtils.closeFinally(fos, copyError);
                                                            throw copyError;
                                                        }
                                                        CommonUtils.closeFinally(fos, null);
                                                    } catch (Throwable writeError) {
                                                        CommonUtils.closeFinally(fis, writeError);
                                                        throw writeError;
                                                    }
                                                    CommonUtils.closeFinally(fis, null);
                                                    // The source file is deleted only after a full copy
                                                    // and both stream closes, and then the stem is
                                                    // counted as saved.
                                                    sourceFile.delete();
                                                    savedCount++;
                                                    Log.d("MainActivity", "Successfully saved stem: " + stemName);
                                                } catch (Exception e2) {
                                                    Log.e("MainActivity", "Error saving file: " + targetFileName, e2);
                                                }
                                            }
                                        }
                                        // One saved stem is enough to count as success. The
                                        // result's paths below are built from the fixed naming
                                        // pattern.
                                        if (savedCount > 0) {
                                            SplitTrackRequest request = audioshakeSplitTrackService.currentRequest;
                                            Objects.requireNonNull(request);
                                            AudioshakeSplitTrackService.isSplitting = false;
                                            Uri uri2 = audioshakeSplitTrackService.filesDirUri;
                                            String outputPath = uri2.getPath();
                                            File savedDir = new File(outputPath, safeTitle);
                                            SplitTrackResult result = new SplitTrackResult();
                                            result.title = request.songTitle;
                                            result.stems = request.stems;
                                            result.image = request.image;
                                            // A stems value of "4stems" gives vocals, other, bass
                                            // and drums paths. Any other value gives vocals plus a
                                            // _residual file used as the accompaniment.
                                            if ("4stems".equals(result.stems)) {
                                                result.vocals = new File(savedDir, safeTitle + "_vocals.wav").getAbsolutePath();
                                                result.other = new File(savedDir, safeTitle + "_other.wav").getAbsolutePath();
                                                result.bass = new File(savedDir, safeTitle + "_bass.wav").getAbsolutePath();
                                                result.drums = new File(savedDir, safeTitle + "_drums.wav").getAbsolutePath();
                                            } else {
                                                result.vocals = new File(savedDir, safeTitle + "_vocals.wav").getAbsolutePath();
                                                result.accompaniment = new File(savedDir, safeTitle + "_residual.wav").getAbsolutePath();
                                            }
                                            AppRepository databaseHelper = BacktrackitApp.databaseHelper;
                                            // The result is written through a ResultTask wrapped
                                            // in an ObservableCreate and subscribed on
                                            // RxMainScheduler. The observer gets two
                                            // DelegatingCallback handlers, one wrapping a
                                            // SinkCallback on this service and one wrapping
                                            // CallbackHandlers(12).
                                            new ObservableCreate(2, new ResultTask(databaseHelper, result, 1)).subscribeOn(RxMainScheduler.scheduler).subscribe(new ObservableCallback(new DelegatingCallback(26, new SinkCallback(audioshakeSplitTrackService, 1)), new DelegatingCallback(27, new CallbackHandlers(12)), 1));
                                            try {
                                                Map<String, String> map = new LinkedHashMap();
                                                map.put("stems", request.stems);
                                                map.put("preview", String.valueOf(request.preview));
                                                // Analytics failures are swallowed, so the
                                                // notification and the event below still happen.
                                                Analytics.logEvent(audioshakeSplitTrackService, "Track Splitter Finished Splitting File", map);
                                            } catch (Exception ignored) {
                                            }
                                            audioshakeSplitTrackService.removeNotification();
                                            String songTitle2 = request.songTitle;
                                            try {
                                                NotificationManager notificationManager = audioshakeSplitTrackService.notificationManager;
                                                // Channel "2597" is created when it does not exist
                                                // yet, before the completion notification is built
                                                // for it.
                                                if (notificationManager.getNotificationChannel("2597") == null) {
                                                    audioshakeSplitTrackService.createProgressChannel();
                                                }
                                                Intent resultIntent = new Intent(audioshakeSplitTrackService, SplitTracksListActivity.class);
                                                resultIntent.setFlags(603979776);
                                                PendingIntent resultPendingIntent = PendingIntent.getActivity(audioshakeSplitTrackService, 0, resultIntent, 67108864);
                                                NotificationCompat.Builder completedBuilder = new NotificationCompat.Builder(audioshakeSplitTrackService, "2597");
                                                completedBuilder.setContentTitle(songTitle2);
                                                completedBuilder.setContentText("Process Completed");
                                                completedBuilder.setSmallIcon(R.drawable.ic_notif);
                                                completedBuilder.setColor(Browser.accentColor);
                                                completedBuilder.setContentIntent(resultPendingIntent);
                                                completedBuilder.setPriority(-1);
                                                audioshakeSplitTrackService.notificationBuilder = completedBuilder;
                                                // The completion notification is posted under id
                                                // 2211. Any exception while building or posting it
                                                // is swallowed.
                                                audioshakeSplitTrackService.notificationManager.notify(2211, completedBuilder.build());
                                            } catch (Exception ignored) {
                                            }
                                            // The EventBus post happens even if the notification
                                            // step failed, because that block catches its own
                                            // exceptions.
                                            EventBus.getDefault().post(new TrackActionHolder(result));
                                        } else {
                                            audioshakeSplitTrackService.handleError("No files were saved successfully");
                                        }
                                    } else {
                                        audioshakeSplitTrackService.handleError("Cannot create subdirectory");
                                    }
                                } else {
                                    audioshakeSplitTrackService.handleError("cannot access output directory");
                                }
                            }
                            // This teardown runs the first time the ended state is seen, whether
                            // the save succeeded or went to handleError.
                            audioshakeSplitTrackService.splitter.reset();
                            audioshakeSplitTrackService.player.stop();
                            audioshakeSplitTrackService.player.clearMediaItems();
                            audioshakeSplitTrackService.player.release();
                        }
                        Log.d("zzz", "ended");
                        break;
                }
                // Re-posted after every playback state, including after the ended branch has run.
                audioshakeSplitTrackService.mainHandler.postDelayed(this, 1000);
                return;
            default:
                // Any other kind: tick for the split-track screen every 500 ms. Minutes are
                // position / 60000 and seconds are (position / 1000) % 60, so 95500 ms shows as
                // 01:35.
                final SplitTrackActivity splitTrackActivity = (SplitTrackActivity) this.target;
                long position = splitTrackActivity.playerHolder.getActivePlayer().getCurrentPosition();
                // The seek bar takes the position in milliseconds cast to int, the same unit the
                // position text is computed from.
                splitTrackActivity.progressSeekBar.setProgress((int) position);
                splitTrackActivity.positionText.setText(String.format(Locale.US, "%02d:%02d", new Object[]{Long.valueOf(position / 60000), Long.valueOf((position / 1000) % 60)}));
                splitTrackActivity.handler.postDelayed(this, 500);
                return;
        }
    }
}
