/*
 * Runs one of many unrelated deferred jobs, chosen by the task code z fixed at construction,
 * against the target object A. Each case casts A to the type it expects, so a task built with one
 * code and a target of the wrong type fails with a ClassCastException when it runs. Several cases
 * post runnables again to a Handler or view, so they keep running: download progress rows every
 * 300 ms, the auto-scroll on each animation frame, and the lost-result sweep at a set interval.
 * Other cases cover tracking setup, background handling and upload processing, stored ID expiry,
 * and small one-shot view actions.
 */
package no.nordicsemi.android.support.v18.scanner;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.internal.ads.B1_2;
import com.zallatix.backtrackit.downloadservice.DownloadService;
import com.zallatix.backtrackit.objects.BackingTrack;

import java.util.Iterator;
import java.util.WeakHashMap;

import widget.ListSelectionHolder;

import app.multi.MultiHolder;

import app.misc.MultiHandler;

import app.ui.list.DrumTrackViewHolder;
import app.ui.list.BackingTrackViewHolder;
import app.ui.list.ListItemViewHolder;

import appset.AppSetIdStore;

import callbacks.InitCallback;

import drag.DragHelper;

import events.BackgroundEvent;

import platform.HostView;

import r1.O_2;

import scroll.ListScrollHelper;
import scroll.ScrollAnimator;

import support.ConnectorLookup;

import time.WallClock;

import tracking.ConfigSource;
import tracking.ExtendedRecord;
import tracking.Flag;
import tracking.Flags;
import tracking.LocalStore;
import tracking.Logger;
import tracking.LongSetting;
import tracking.PendingTask;
import tracking.RecordTask;
import tracking.RemoteConnector;
import tracking.ServiceClient;
import tracking.SessionTimer;
import tracking.SessionTracker;
import tracking.TrackingRuntime;
import tracking.TrackingSettings;
import tracking.TrackingUtils;
import tracking.UploadCoordinator;
import tracking.UploadNetwork;
import tracking.UploadPolicy;
import tracking.UploadQueue;
import tracking.UploadService;
import tracking.UploadState;
import tracking.WorkerTask;

import tasks.MainThreadTask;

public final class a_2 implements MultiTaskRunnable {
    /**
     * Task code that picks the switch case in run(). It is final, so one instance always performs
     * the same job, however often it is posted.
     */
    public final int z;
    /**
     * Target of the job. It is public and not final, so the one-argument constructor leaves it
     * null until something assigns it. Until then, run() fails on its first use of A.
     */
    public Object A;

    public a_2(int taskType){
        this.z = taskType;
    }

    public a_2(int taskType, Object target){
        this.z = taskType;
        this.A = target;
    }

    /**
     * Builds a case 11 task, which asks the coordinator's service to process its upload queue.
     */
    public a_2(UploadCoordinator coordinator, boolean b) {
        this.z = 11;
        A = coordinator;
    }

    /**
     * Builds the case 13 task, which sets up all of the service's upload components and then
     * processes its queue.
     */
    public a_2(UploadService service, InitCallback callback) {
        z = 13;
        A = service;
    }

    @Override
    public void run() {
        switch(z) {
            // Any code without its own case lands here. It schedules an upload with the delay read
            // from Flags.UPLOAD_DELAY, and A must be an x_2 whose b is a TrackingRuntime.
            default:
                ((TrackingRuntime) ((androidx.appcompat.app.x_2) A).b).uploadScheduler().schedule((Long) Flags.UPLOAD_DELAY.get(null));
                break;
            case 14: {
                final TrackingRuntime app = (TrackingRuntime) A;
                TrackingRuntime.checkReady(app.utils);
                app.utils.checkThread();
                // Only an eligibility value of exactly 1 registers the trigger. Any other value
                // just logs a warning and starts nothing.
                if (app.utils.getEligibility() != 1L) {
                    TrackingRuntime.checkCreated(app.logger);
                    app.logger.warn.log("registerTrigger called but app not eligible");
                } else {
                    ServiceClient store = app.serviceClient;
                    TrackingRuntime.checkInitialized(store);
                    store.checkThread();
                    PendingTask task = store.pendingTask;
                    // The client's earlier pending task, if there is one, is cancelled before a
                    // fresh worker is started.
                    if(task != null)task.cancel();
                    TrackingRuntime.checkInitialized(store);
                    // The WorkerTask with code 4 runs on its own new Thread, not on the tracking
                    // worker, with the service client as its target.
                    WorkerTask r = new WorkerTask(4);
                    r.target = store;
                    new Thread(r).start();
                }
                break;
            }
            // Handles the app going to the background. It marks the session tracker and its stored
            // preference as backgrounded, then winds the session down, may post a record and may
            // schedule an upload.
            case 12: {
                BackgroundEvent c = (BackgroundEvent) A;
                MultiHolder h = (MultiHolder) c.holder;
                ((SessionTracker) h.secondary).checkThread();
                SessionTracker secondary = (SessionTracker) h.secondary;
                secondary.logger().info.log("Application going to the background");
                secondary.preferences().backgrounded.set(true);
                secondary.checkThread();
                secondary.inBackground = true;
                TrackingRuntime runtime = (TrackingRuntime) secondary.app;
                // The session manager is advanced with the event's elapsed time, and its timer is
                // stopped, only when the runtime is not standalone.
                if (!runtime.settings.isStandalone()) {
                    long elapsed = c.elapsed;
                    B1_2 sessionManager = secondary.sessionManager;
                    sessionManager.a(elapsed, false, false);
                    ((SessionTimer) sessionManager.B).stop();
                }
                Logger logger = secondary.logger();
                Long timestamp = c.timestamp;
                logger.debug.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                ServiceClient store = secondary.serviceClient();
                store.checkThread();
                store.checkInitialized();
                TrackingRuntime storeApp = (TrackingRuntime) store.app;
                RemoteConnector connector = ConnectorLookup.get(storeApp);
                // A record is created and posted when the connector is local, or when it is remote
                // and reports a service version of at least 242600. Older remote services get no
                // record.
                if (!connector.isRemote() || connector.utils().getServiceVersion() >= 242600) {
                    RemoteConnector connector2 = ConnectorLookup.get(storeApp);
                    ExtendedRecord record = connector2.createRecord(true);
                    connector2.post(new RecordTask(connector2, record, 2));
                }
                Flag uploadFlag = Flags.SGTM_UPLOAD;
                TrackingSettings settings = runtime.settings;
                // Upload scheduling is gated by the SGTM_UPLOAD flag. The latency is 1000 ms when
                // utils prefers upload for this package and target; otherwise it is the
                // per-package UPLOAD_LATENCY setting. For example, a preferred package ends in
                // schedule(1000).
                if (settings.isEnabled(null, uploadFlag)) {
                    TrackingUtils utils = secondary.utils();
                    Context context = runtime.context;
                    long s;
                    if (utils.isUploadPreferred(context.getPackageName(), settings.uploadTarget)) {
                        s = 1000L;
                    } else {
                        s = settings.getLong(context.getPackageName(), Flags.UPLOAD_LATENCY);
                    }
                    Logger logger2 = secondary.logger();
                    Long latency = s;
                    logger2.verbose.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    runtime.uploadScheduler().schedule(s);
                }
                break;
            }
            // Builds the service's components in a fixed order: handler, local store, settings
            // config source, state, queue, network, policy, then coordinator. Each one is
            // initialized before it is stored on the service.
            case 13: {
                UploadService _this = (UploadService) A;
                _this.worker().checkThread();
                _this.handler = new MultiHandler(_this);
                LocalStore j = new LocalStore(_this);
                j.initialize();
                _this.store = j;
                TrackingSettings settings = _this.settings();
                ConfigSource config = _this.config;
                E_2.h(config);
                settings.configSource = config;
                UploadState state = new UploadState(_this);
                state.initialize();
                _this.state = state;
                UploadQueue queue = new UploadQueue(_this);
                queue.initialize();
                _this.queue = queue;
                UploadNetwork network = new UploadNetwork(_this, 1);
                network.initialize();
                _this.network = network;
                UploadPolicy policy = new UploadPolicy(_this);
                policy.initialize();
                _this.policy = policy;
                _this.coordinator = new UploadCoordinator(_this);
                // A mismatch between initializedCount and expectedCount is only logged. Setup
                // carries on, and initialized is still set to true.
                if (_this.initializedCount != _this.expectedCount) {
                    Logger logger = _this.logger();
                    Integer q = _this.initializedCount;
                    Integer r2 = _this.expectedCount;
                    logger.error.logValues("Not all upload components initialized", q, r2);
                }
                _this.initialized = true;
                _this.worker().checkThread();
                LocalStore j2 = _this.store;
                UploadService.checkComponent(j2);
                j2.prepare();
                LocalStore j3 = _this.store;
                UploadService.checkComponent(j3);
                j3.checkThread();
                j3.checkReady();
                // Stale trigger URIs are pruned only when the store is available and
                // TRIGGER_URI_MAX_AGE is nonzero, so a max age of 0 turns pruning off.
                if (j3.isAvailable()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase sqLiteDatabase = j3.getDatabase();
                        ((TrackingRuntime) j3.app).clock.getClass();
                        // abs() removes rows whose timestamp differs from now by more than the max
                        // age in either direction. For example, with a max age of 1000, a row 1500
                        // ms in the future is deleted as well as one 1500 ms in the past.
                        int deleted = sqLiteDatabase.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[] { String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null)) });
                        if (deleted > 0) {
                            Logger logger = j3.logger();
                            Integer rowsDeleted = deleted;
                            logger.verbose.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The start time is written once, only while the stored value is still 0, so later
                // runs keep the first value.
                if (_this.state.startTime.get() == 0L) {
                    LongSetting startTime = _this.state.startTime;
                    ((WallClock) _this.clock()).getClass();
                    startTime.set(System.currentTimeMillis());
                }
                // Queue processing starts only after every component above is set up and the stale
                // rows are cleared.
                _this.processQueue();
                break;
            }
            case 11:
                ((UploadCoordinator) A).service.processQueue();
                break;
            case 10:
                ((DragHelper) A).setDragState(0);
                break;
            // Replays the host's pending motion event as a synthetic move. It first removes any
            // queued copy of this runnable from the host, so no stale post is left behind.
            case 9: {
                HostView host = (HostView) A;
                host.removeCallbacks(this);
                MotionEvent event = host.pendingEvent;
                if (event != null) {
                    boolean mouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
                    int actionMasked = event.getActionMasked();
                    // Nothing is replayed once the pointer has lifted. For a mouse that means
                    // ACTION_UP or ACTION_HOVER_EXIT; for other tools, only ACTION_UP.
                    if (mouse ? actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP : actionMasked != MotionEvent.ACTION_UP) {
                        // Hover enter and hover move are replayed as ACTION_HOVER_MOVE; every
                        // other action is replayed as ACTION_MOVE.
                        int action = actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_HOVER_MOVE;
                        HostView host2 = (HostView) A;
                        // The replay uses the host's lastEventTime rather than the current time.
                        host2.dispatchSyntheticEvent(event, action, host2.lastEventTime, false);
                    }
                }
                break;
            }
            // One frame of auto-scroll. It runs only while animating is set, and it posts itself
            // to the target view for the next frame until it stops.
            case 8: {
                ListScrollHelper lm = (ListScrollHelper) A;
                if (lm.animating) {
                    boolean needsStart = lm.needsStart;
                    ScrollAnimator scroller = lm.scroller;
                    // On the first frame after a start request, the scroller's start and last
                    // times are set to now, stopTime to -1 (no stop pending) and stopValue to 0.5.
                    if (needsStart) {
                        lm.needsStart = false;
                        long now = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.lastTime = now;
                        scroller.stopValue = 0.5F;
                    }
                    // Scrolling stops when a stop time is set and its ramp-down period has passed,
                    // or when the list can no longer scroll. Stopping only clears animating, so no
                    // further frame is posted.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDown || !lm.canScroll()) {
                        lm.animating = false;
                    } else {
                        boolean needsCancel = lm.needsCancel;
                        View view = lm.target;
                        if (needsCancel) {
                            lm.needsCancel = false;
                            long m = SystemClock.uptimeMillis();
                            // Cancel any touch the target view is still tracking.
                            MotionEvent cancel = MotionEvent.obtain(m, m, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // A lastTime of 0 means the start block above never ran for this scroller,
                        // so there is no previous frame to measure from.
                        if (scroller.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scroller.lastTime;
                        scroller.lastTime = currentAnimationTimeMillis;
                        // value*4 - 4*value² equals 4v(1-v): it is 0 at 0 and 1, and peaks at 1
                        // when the value is 0.5. For example, elapsed 16, value 0.5 and velocity 2
                        // give 16 × 1 × 2 = 32. The int cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.velocity);
                        lm.listView.scrollListBy(delta);
                        WeakHashMap viewMap = O_2.a;
                        // Posting on the next animation frame turns this case into a loop that
                        // lasts until animating is cleared.
                        view.postOnAnimation(this);
                    }
                }
                break;
            }
            // Refreshes a drum track row's progress bar from DownloadService's static fields. It
            // then posts holder.pendingRunnable again after 300 ms, so the row keeps polling.
            case 7: {
                DrumTrackViewHolder holder = (DrumTrackViewHolder) A;
                ProgressBar progressBar = holder.progressBar;
                try {
                    String id;
                    // The bar shows only for the track whose id equals
                    // DownloadService.currentFileId. A null on either side hides it.
                    if ((id = holder.track.id) == null || DownloadService.currentFileId == null || !(id.equals(DownloadService.currentFileId))) {
                        // INVISIBLE keeps the bar's space in the row.
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        // A progress of 0 shows an indeterminate bar. Any other value sets the
                        // determinate progress.
                        if (DownloadService.downloadProgress == 0) {
                            progressBar.setIndeterminate(true);
                        } else {
                            progressBar.setIndeterminate(false);
                            progressBar.setProgress(DownloadService.downloadProgress);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }catch(Exception e3){
                    if (progressBar != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
                holder.handler.postDelayed(holder.pendingRunnable, 300L);
                break;
            }
            // The same polling as case 7 for a generic list item. holder.item holds the bar,
            // subtitleView the file id, imageView the Handler and actionView the a_2 that is
            // posted.
            case 6: {
                ListItemViewHolder holder = (ListItemViewHolder) A;
                ProgressBar progressBar = (ProgressBar) holder.item;
                try {
                    String fileId;
                    // A null file id, or no current download, hides the bar, just as a mismatched
                    // id does.
                    if ((fileId = (String) holder.subtitleView) != null && DownloadService.currentFileId != null) {
                        if (fileId.equals(DownloadService.currentFileId)) {
                            if (DownloadService.downloadProgress == 0) {
                                progressBar.setIndeterminate(true);
                            } else {
                                progressBar.setIndeterminate(false);
                                progressBar.setProgress(DownloadService.downloadProgress);
                            }
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }catch(Exception e3){
                    if (progressBar != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
                ((Handler) holder.imageView).postDelayed((a_2) holder.actionView, 300L);
                break;
            }
            // The same polling again for a backing track row, matching the holder's BackingTrack
            // trackID against the current download.
            case 5: {
                BackingTrackViewHolder holder = (BackingTrackViewHolder) A;
                ProgressBar progressBar = (ProgressBar) holder.progressBar;
                try {
                    String id;
                    if ((id = ((BackingTrack) holder.track).trackID) == null || DownloadService.currentFileId == null || !(id.equals(DownloadService.currentFileId))) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        if (DownloadService.downloadProgress == 0) {
                            progressBar.setIndeterminate(true);
                        } else {
                            progressBar.setIndeterminate(false);
                            progressBar.setProgress(DownloadService.downloadProgress);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }catch(Exception e3){
                    if (progressBar != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
                ((Handler) holder.handler).postDelayed((a_2) holder.pendingRunnable, 300L);
                break;
            }
            // Clears the stored app set ID and its last-used time once the ID has expired. A
            // missing last-used time (-1) gives an expiry of -1, which never expires.
            case 4: {
                AppSetIdStore store = (AppSetIdStore) A;
                long lastUsed = AppSetIdStore.getPreferences((Context) store.context).getLong("app_set_id_last_used_time", -1L);
                long expiry;
                // The stored ID expires 390 days after it was last used.
                if (lastUsed != -1L) {
                    expiry = lastUsed + 33696000000L;
                } else {
                    expiry = -1L;
                }
                // For example, a last use at time T is cleared only once the current time is
                // greater than T + 33696000000.
                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    Context context = (Context) store.context;
                    // commit() writes synchronously and returns false on failure, which is only
                    // logged. The second removal is tried either way.
                    if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName)
                                : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                            .remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet",
                                packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName)
                                : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                break;
            }
            case 3: {
                ViewPager pager = (ViewPager) A;
                // Settling on the current page ends any scroll (setScrollState(0) is not public).
                pager.setCurrentItem(pager.getCurrentItem());
                break;
            }
            case 2:
                ((Toolbar) A).showOverflowMenu();
                break;
            case 1: {
                ListSelectionHolder holder = (ListSelectionHolder) A;
                // The holder's pendingRunnable reference is cleared before drawableStateChanged()
                // runs.
                holder.pendingRunnable = null;
                holder.drawableStateChanged();
                break;
            }
            // Sweeps scan results that have not been seen recently. It runs under a lock on the
            // target's a, so the map l is not changed during the sweep.
            case 0: {
                long currentTime = SystemClock.elapsedRealtimeNanos();
                synchronized (((b_2) A).a) {
                    // Drop results that have not been seen within the timeout.
                    Iterator iterator = ((b_2) A).l.values().iterator();
                    while (iterator.hasNext()) {
                        ScanResult result = (ScanResult) iterator.next();
                        // A result is dropped when its timestamp is older than now minus
                        // getMatchLostDeviceTimeout. For example, with now at 10,000,000,000 and a
                        // timeout of 2,000,000,000, results stamped before 8,000,000,000 are
                        // removed. Each removed result gets its own MainThreadTask with code 29.
                        if (result.getTimestampNanos() < currentTime - ((b_2) A).g.getMatchLostDeviceTimeout()) {
                            iterator.remove();
                            ((b_2) A).i.post(new MainThreadTask(this, 29, result));
                        }
                    }
                    // The sweep posts itself again after getMatchLostTaskInterval only while
                    // results remain. Once l is empty it stops until something posts it again.
                    if (!((b_2) A).l.isEmpty()) {
                        b_2 scanner = (b_2) A;
                        scanner.i.postDelayed(this, scanner.g.getMatchLostTaskInterval());
                    }
                }
                break;
            }
        }
    }
}
