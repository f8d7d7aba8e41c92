/*
 * Runs one of many unrelated jobs on whichever executor, handler or thread calls run. kind picks
 * the case, and target, payload and extra carry that case's inputs. Cases cover saving detected
 * tempo and key for the playing song, crash-report keys and non-fatal events, emoji font loading,
 * HTTP callback delivery, fragment transition steps, future chaining, media event forwarding,
 * intent handling, personalization logging, purchase-screen billing results and web view setup.
 * All fields are final, so running one instance again repeats its case with the same inputs. Kinds
 * with no case of their own go to the web view branch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.Lh;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.data.BpmDetectionResult;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.splittrack.TrackSplitterPurchaseActivity;

import java.io.IOException;
import java.sql.SQLException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;
import analytics.MessageHelper;
import app.handlers2.PlayerEvent;
import app.installation.CrashController;
import app.installation.CrashHandler;
import app.installation.CrashReporter;
import app.misc.StringBuilders;
import billing.BillingResult;
import shift.DelegatingCallback;
import common.AdWebConfig;
import common.EventMetadata;
import common.SubscribeState;
import config.ConfigSnapshot;
import emoji.ExecutorLoadCallback;
import emoji.FontEmojiLoader;
import emoji.FontProviderInfo;
import emoji.FontRequestLoader;
import emoji.MetadataLoader;
import org.greenrobot.eventbus.EventBus;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import http.QueuedCall;
import inject.DeferredProvider;
import loaders.LoaderCallback;
import measurement.EventConnector;
import measurement.EventConnectorImpl;
import messaging.IntentHandler;
import personalization.PersonalizationLogger;
import reporting.ErrorReporter;
import reports.ReportCoordinator;
import tasks.TaskCompletion;
import webview.WebFeatures;
import webview.WebViewLoader;

public final class DeferredActionRunnable implements Runnable {

    public final int kind;
    /**
     * These three have no set type; each case casts them, so a runnable built with a mismatched
     * kind fails with a ClassCastException when run.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * This is a shortcut for the billing case: it sets kind to 15 and stores the purchases as
     * extra, which that case iterates as a List.
     */
    public DeferredActionRunnable(TrackSplitterPurchaseActivity activity, BillingResult billingResult, List purchases) {
        this.kind = 15;
        this.target = activity;
        this.payload = billingResult;
        this.extra = (AbstractCollection) purchases;
    }

    /**
     * This general constructor takes kind last, unlike the field order.
     */
    public DeferredActionRunnable(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PlayerActivity playerActivity = ((SongInfoBpmCallback) this.target).activity;
                SongFile songFile = (SongFile) this.payload;
                // A detection result is applied only if its song is still the activity's current
                // song; results for a song the player has left are dropped without saving.
                if (songFile.equals(playerActivity.currentSong)) {
                    BpmDetectionResult result = (BpmDetectionResult) this.extra;
                    songFile.bpm = result.bpm;
                    songFile.beatgridStartMs = Float.valueOf(result.beatgridStartMs);
                    float[] beatTimestamps = result.beatTimestampsMs;
                    songFile.setBeatTimestampsMs(beatTimestamps);
                    String key = result.key;
                    // A null key keeps the key the song already had, while tempo, beatgrid start
                    // and beat times are always overwritten.
                    if (key != null) {
                        songFile.key = key;
                    }
                    // A database failure is only logged, and the in-memory song and the screen are
                    // still updated below.
                    try {
                        BacktrackitApp.databaseHelper.getSongFileDao().createOrUpdate(songFile);
                    } catch (SQLException e) {
                        Log.e("SongInfoActivity", "Failed to save detected BPM/key to database", e);
                    }
                    StringBuilder sb = new StringBuilder("Detected BPM: ");
                    StringBuilders.appendAll(sb, result.bpm, ", key: ", key, ", beatgridStartMs: ");
                    sb.append(result.beatgridStartMs);
                    sb.append(", beats: ");
                    sb.append(beatTimestamps.length);
                    sb.append(" for ");
                    sb.append(songFile.getTitle());
                    Log.d("SongInfoActivity", sb.toString());
                    // The song info view is refreshed before the player event is posted; both
                    // happen after the song object holds the new values.
                    playerActivity.updateSongInfo();
                    EventBus.getDefault().post(new PlayerEvent(95));
                    break;
                }
                break;
            }
            case 1: {
                String key = (String) this.payload;
                String value = (String) this.extra;
                CrashController controller = ((CrashReporter) this.target).controller;
                controller.getClass();
                // When put rejects its input, apps with ApplicationInfo flag bit 2
                // (FLAG_DEBUGGABLE) set rethrow the error; all other apps log it and drop the
                // entry.
                try {
                    ((SubscribeState) controller.metadata.customKeys).put(key, value);
                } catch (IllegalArgumentException e) {
                    Context context = controller.context;
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw e;
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.",
                            null);
                }
                break;
            }
            case 2: {
                CrashController controller = ((CrashReporter) this.target).controller;
                // The recorded thread is the one executing this runnable.
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = controller.crashHandler;
                // A non-fatal is skipped while the crash handler reports it is handling an
                // exception; a missing handler does not block it.
                if (crashHandler == null || !crashHandler.isHandlingException.get()) {
                    // Integer division turns milliseconds into whole seconds, e.g. 12,345 ms gives
                    // 12.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.getCurrentSessionId();
                    // With no open session nothing is persisted and only a warning is logged.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventMetadata eventMetadata = new EventMetadata(sessionId, timestampSeconds, (Map) this.extra);
                        ReportCoordinator coordinator = controller.reportingCoordinator;
                        coordinator.getClass();
                        String message = "Persisting non-fatal event for session " + sessionId;
                        // Level 2 is Log.VERBOSE, so the message is always built but written only
                        // when verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        coordinator.persistEvent((Throwable) this.payload, thread, "error", eventMetadata, false);
                    }
                }
                break;
            }
            case 3: {
                FontEmojiLoader fontLoader = (FontEmojiLoader) this.target;
                LoaderCallback callback = (LoaderCallback) this.payload;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                fontLoader.getClass();
                try {
                    // A null provider lookup throws the RuntimeException below, and the same catch
                    // handles it, so the callback learns of it through onFailed like any other
                    // error.
                    FontProviderInfo providerInfo = com.bumptech.glide.d_2.m(fontLoader.context);
                    if (providerInfo != null) {
                        MetadataLoader metadataLoader = (MetadataLoader) providerInfo.loader;
                        // The executor is assigned under the loader's lock before load is called,
                        // so the load starts with it in place.
                        synchronized (((FontRequestLoader) metadataLoader).lock) {
                            ((FontRequestLoader) metadataLoader).executor = threadPoolExecutor;
                        }
                        ((MetadataLoader) providerInfo.loader).load(new ExecutorLoadCallback(callback, threadPoolExecutor));
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable th) {
                    // On any failure the callback is told first and the executor is then shut
                    // down; on success it stays running.
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                break;
            }
            case 4: {
                QueuedCall queuedCall = (QueuedCall) this.target;
                HttpCall call = (HttpCall) queuedCall.call;
                // A canceled call is reported as a failure with an IOException even if a response
                // arrived, so onResponse is not called for it here.
                if (call.isCanceled()) {
                    ((HttpCallback) this.payload).onFailure(call, new IOException("Canceled"));
                } else {
                    ((HttpCallback) this.payload).onResponse(call, (HttpResponse) this.extra);
                }
                break;
            }
            case 5: {
                QueuedCall queuedCall = (QueuedCall) this.target;
                ((HttpCallback) this.payload).onFailure((HttpCall) queuedCall.call, (Throwable) this.extra);
                break;
            }
            case 6: {
                ViewGroup viewGroup = (ViewGroup) this.target;
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                androidx.fragment.app.e_2 effect = (androidx.fragment.app.e_2) this.extra;
                Intrinsics.checkNotNullParameter(effect, "this$0");
                View view = (View) this.payload;
                // ViewGroup.endViewTransition ends the transition the container kept for this
                // view, letting a view that was being removed leave its parent, before the extra
                // object's step runs.
                viewGroup.endViewTransition(view);
                effect.c.a.c(effect);
                break;
            }
            case 7: {
                androidx.fragment.app.n_2 transitionEffect = (androidx.fragment.app.n_2) this.extra;
                Intrinsics.checkNotNullParameter(transitionEffect, "this$0");
                androidx.fragment.app.G_2 inFragment = ((androidx.fragment.app.C0_2) this.target).c;
                androidx.fragment.app.G_2 outFragment = ((androidx.fragment.app.C0_2) this.payload).c;
                androidx.fragment.app.v0_2 transitionImpl = androidx.fragment.app.q0_2.a;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                if (transitionEffect.o) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                break;
            }
            case 8: {
                // Kinds 8 and 9 are media3 Util's future helpers (transformFutureAsync and
                // postOrRunWithCompletion), run here with their three fields.
                com.google.common.util.concurrent.ListenableFuture input =
                        (com.google.common.util.concurrent.ListenableFuture) this.target;
                com.google.common.util.concurrent.SettableFuture output =
                        (com.google.common.util.concurrent.SettableFuture) this.payload;
                Object inputValue;
                try {
                    // Futures.getDone needs a finished input; an unfinished one throws
                    // IllegalStateException, which the RuntimeException handler turns into a
                    // failed output.
                    inputValue = com.google.common.util.concurrent.Futures.getDone(input);
                } catch (java.util.concurrent.CancellationException e) {
                    // Cancellation is copied to the output without interrupting, since cancel gets
                    // false.
                    output.cancel(false);
                    break;
                } catch (java.util.concurrent.ExecutionException e) {
                    // The cause is unwrapped so the output fails with the input's own exception;
                    // the wrapper is used only when there is no cause.
                    Throwable cause = e.getCause();
                    output.setException(cause == null ? e : cause);
                    break;
                } catch (RuntimeException | Error e) {
                    output.setException(e);
                    break;
                }
                try {
                    // The future returned by the async function becomes the output's source, so
                    // the output completes when that future does; a throw from apply fails the
                    // output directly.
                    output.setFuture(((com.google.common.util.concurrent.AsyncFunction) this.extra).apply(inputValue));
                } catch (Throwable e) {
                    output.setException(e);
                }
                break;
            }
            case 9: {
                com.google.common.util.concurrent.SettableFuture future =
                        (com.google.common.util.concurrent.SettableFuture) this.target;
                // The runnable runs first, and the stored value is set only if it returns
                // normally; any Throwable, errors included, fails the future instead.
                try {
                    ((Runnable) this.payload).run();
                    future.set(this.extra);
                } catch (Throwable e) {
                    future.setException(e);
                }
                break;
            }
            case 10: {
                ((AudioRendererEventListener.EventDispatcher) this.target).inputFormatChanged((Format) this.payload,
                        (DecoderReuseEvaluation) this.extra);
                break;
            }
            case 11: {
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                ((DrmSessionEventListener) this.payload).onDrmSessionManagerError(dispatcher.windowIndex,
                        dispatcher.mediaPeriodId, (Exception) this.extra);
                break;
            }
            case 12: {
                // media3 1.4.1 has no public preload-error hand-off (BasePreloadManager.onPreloadError came later).
                break;
            }
            case 13: {
                IntentHandler intentHandler = (IntentHandler) this.target;
                Intent intent = (Intent) this.payload;
                TaskCompletion completion = (TaskCompletion) this.extra;
                intentHandler.getClass();
                try {
                    intentHandler.handleIntent(intent);
                } finally {
                    // The completion gets a null result in finally, so it completes even when
                    // handleIntent throws, and that exception still propagates out of run.
                    completion.setResult(null);
                }
                break;
            }
            case 14: {
                PersonalizationLogger personalizationLogger = (PersonalizationLogger) this.target;
                String armKey = (String) this.payload;
                ConfigSnapshot snapshot = (ConfigSnapshot) this.extra;
                com.google.android.gms.common.internal.v_2 connectorState = personalizationLogger.connectorState;
                // The connector comes from a deferred provider and may be absent; then nothing is
                // logged and no choice is recorded.
                EventConnector connector = (EventConnector) ((DeferredProvider) connectorState.A).get();
                if (connector != null) {
                    JSONObject personalizationMetadata = snapshot.personalizationMetadata;
                    // Logging needs non-empty metadata and configs, an entry for this arm key and
                    // a non-empty choiceId; a missing piece ends the case silently.
                    if (personalizationMetadata.length() >= 1) {
                        JSONObject configs = snapshot.configs;
                        if (configs.length() >= 1) {
                            JSONObject armMetadata = personalizationMetadata.optJSONObject(armKey);
                            if (armMetadata != null) {
                                String choiceId = armMetadata.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    // Log each arm choice only once
                                    Map map = (Map) connectorState.B;
                                    // The check and put share the map's lock, so concurrent runs
                                    // with one arm and choice log once; a new choiceId replaces
                                    // the stored one, e.g. stored c1 then c2 logs, and c2 again
                                    // returns.
                                    synchronized (map) {
                                        if (choiceId.equals(((Map) connectorState.B).get(armKey))) {
                                            return;
                                        }
                                        ((Map) connectorState.B).put(armKey, choiceId);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", armKey);
                                    bundle.putString("arm_value", configs.optString(armKey));
                                    bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
                                    // armIndex defaults to -1 when absent, and optString gives an
                                    // empty string for the other missing fields.
                                    bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                                    bundle.putString("group", armMetadata.optString("group"));
                                    EventConnectorImpl connectorImpl = (EventConnectorImpl) connector;
                                    // Two events are logged in order: the assignment details
                                    // first, then the choice id alone.
                                    connectorImpl.logEvent("fp", bundle, "personalization_assignment");
                                    Bundle choiceBundle = new Bundle();
                                    choiceBundle.putString("_fpid", choiceId);
                                    connectorImpl.logEvent("fp", choiceBundle, "_fpc");
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 15: {
                TrackSplitterPurchaseActivity trackSplitterPurchaseActivity = (TrackSplitterPurchaseActivity) this.target;
                BillingResult billingResult = (BillingResult) this.payload;
                int responseCode = billingResult.b;
                // Code 0 leads to purchase checking, 1 shows a cancellation message and every
                // other code a failure message; the last two also log the code.
                if (responseCode == 0) {
                    AbstractCollection purchases = (AbstractCollection) this.extra;
                    // With code 0 and a null purchases list, nothing happens.
                    if (purchases != null) {
                        Iterator it = ((List) purchases).iterator();
                        while (it.hasNext()) {
                            Purchase purchase = (Purchase) it.next();
                            // Only purchases for which a() returns 1 are checked; a JSON parse
                            // error leaves productId null, so that purchase is not matched.
                            if (purchase.a() == 1) {
                                String productId = null;
                                try {
                                    productId = new JSONObject(purchase.a).getString("productId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Every matching purchase logs success and finishes the activity;
                                // other product ids are skipped.
                                if ("200".equals(productId)) {
                                    Analytics.logEvent(trackSplitterPurchaseActivity, "Track Splitter Purchase successful");
                                    trackSplitterPurchaseActivity.finish();
                                }
                            }
                        }
                        break;
                    }
                } else if (1 == responseCode) {
                    // In this branch the toast and the logging share one try, so a failure in
                    // either is swallowed; in the next branch the toast sits outside the try.
                    try {
                        MessageHelper.showToast(trackSplitterPurchaseActivity, 1, "Sorry, purchase was cancelled");
                        HashMap params = new HashMap();
                        params.put("responseCode", String.valueOf(billingResult.b));
                        Analytics.logEventWithParams(trackSplitterPurchaseActivity, "Track Splitter User cancelled purchase", params);
                    } catch (Exception ignored) {
                    }
                } else {
                    MessageHelper.showToast(trackSplitterPurchaseActivity, 1, "Sorry, upgrade was not completed");
                    try {
                        HashMap params = new HashMap();
                        params.put("responseCode", String.valueOf(billingResult.b));
                        Analytics.logEventWithParams(trackSplitterPurchaseActivity, "Track Splitter Purchase failed", params);
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 16: {
                TrackSplitterPurchaseActivity trackSplitterPurchaseActivity = (TrackSplitterPurchaseActivity) this.target;
                // Loading is hidden first in every outcome (8 is View.GONE, 0 is View.VISIBLE).
                trackSplitterPurchaseActivity.loadingContainer.setVisibility(8);
                if (((BillingResult) this.payload).b == 0) {
                    ArrayList productDetailsList = (ArrayList) this.extra;
                    // Only code 0 with at least one product shows the offer, built from the first
                    // product; a non-zero code or an empty list falls through to the unsupported
                    // layout.
                    if (!productDetailsList.isEmpty()) {
                        trackSplitterPurchaseActivity.billingResult = (com.android.billingclient.api.f_2) productDetailsList.get(0);
                        trackSplitterPurchaseActivity.contentContainer.setVisibility(0);
                        trackSplitterPurchaseActivity.priceText.setVisibility(0);
                        trackSplitterPurchaseActivity.subtitleText.setVisibility(0);
                        trackSplitterPurchaseActivity.featureText.setVisibility(0);
                        trackSplitterPurchaseActivity.headlineText.setText(trackSplitterPurchaseActivity.billingResult.a().a);
                        break;
                    }
                }
                // In the unsupported layout the footer is shown, every offer view is hidden and
                // the event is logged.
                trackSplitterPurchaseActivity.footerText.setVisibility(0);
                trackSplitterPurchaseActivity.loadingContainer.setVisibility(8);
                trackSplitterPurchaseActivity.contentContainer.setVisibility(8);
                trackSplitterPurchaseActivity.priceText.setVisibility(8);
                trackSplitterPurchaseActivity.subtitleText.setVisibility(8);
                trackSplitterPurchaseActivity.featureText.setVisibility(8);
                Analytics.logEvent(trackSplitterPurchaseActivity, "Track Splitter Purchase not supported");
                break;
            }
            default: {
                ErrorReporter.ensureReady();
                boolean featureSupported = WebFeatures.userAgentFeature.isSupported();
                AdWebConfig webConfig = (AdWebConfig) this.target;
                Lh lh = (Lh) this.payload;
                // With the web feature supported, the config is loaded asynchronously with lh
                // wrapped in a callback. Otherwise the default user agent is fetched only if the
                // config asks for it, and a runnable wrapping lh is posted to the main looper.
                if (featureSupported) {
                    WebViewLoader.instance.loadAsync(webConfig, new DelegatingCallback(29, lh));
                } else {
                    if (webConfig.fetchUserAgent) {
                        WebSettings.getDefaultUserAgent(((Context) this.extra).getApplicationContext());
                    }
                    new Handler(Looper.getMainLooper()).post(new com.akexorcist.roundcornerprogressbar.common.f_2(
                            13, lh));
                }
                break;
            }
        }
    }
}
