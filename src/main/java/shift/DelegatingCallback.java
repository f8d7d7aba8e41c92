/*
 * Routes many unrelated callback interfaces through one object that holds an integer kind and a
 * target object. Most interface methods cast the target to the type they need and forward to it.
 * accept, onResult and map switch on kind to pick that type, while the other methods ignore kind.
 * The creator must pair kind and target correctly, because a mismatch only surfaces as a
 * ClassCastException when the callback fires. Both fields are final, so one instance keeps the
 * same behaviour for every event it receives.
 */
package shift;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.data.ApiResponseCache;
import com.zallatix.backtrackit.objects.CachedAPIResponse;
import com.zallatix.backtrackit.splittrack.AudioshakeSplitTrackService;

import analysis.ResultHandler;
import analytics.Analytics;
import analytics.MessageHelper;
import app.chords.CallbackHandlers;
import app.media.ResultCallback;
import app.music.DispatchHolder;
import app.rhythm.NoteEvent;
import app.ui3.Browser;
import functions.ValueConsumer;
import functions.ValueMapper;
import insets.InsetsListener;
import kotlin.jvm.internal.Intrinsics;
import listeners.EventHandler;
import media3.OutputConsumer;
import media3.SeekTimestampConverter;
import media3.TrackInfoFactory;
import messaging.MessagingIntents;
import messaging.PendingRequest;
import cyvotec.HomeFragment;
import cyvotec.LibraryFragment;
import cyvotec.CyvoTecFragment;
import app.ui.ProgressRunnable;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;
import network.ApiResponse;
import runnables.TaskRunnable;
import sessions.SessionEvent;
import sessions.SessionEvents;
import soundpacks.SoundPackList;
import subtitles.CueSink;
import tasks.CompletionListener;
import tasks.ContinuationStep;
import tasks.PendingTask;
import tasks.SuccessStep;
import tasks.TaskExecutionException;
import tasks.TaskImpl;
import kotlin.text.Charsets;
import timing.TimingResult;
import timing.TimingSource;
import okhttp3.ResponseBody;
import util.IntentUtils;
import widgets.StepListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

public final class DelegatingCallback implements StepListener, InsetsListener, ListenerSet.IterationFinishedEvent, AsyncFunction, TrackInfoFactory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, SeekTimestampConverter, OutputConsumer, Consumer, ValueConsumer, ResultHandler, Toolbar.OnMenuItemClickListener, NativeAd.OnNativeAdLoadedListener, ContinuationStep, CompletionListener, SuccessStep, ValueMapper, EventHandler {
    /**
     * Tested by the switches in accept, onResult and map; any value without its own case falls
     * into that method's default branch.
     */
    public final int kind;
    /**
     * The object each method casts and delegates to; its required type depends on the method
     * called and, for the switching methods, on kind.
     */
    public final Object target;

    public DelegatingCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Called by media3's ListenerSet once an iteration's event flags are collected; the flags are
     * wrapped in Player.Events and delivered with the target as the source player, so the target
     * must be a SimpleBasePlayer.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        ((Player.Listener) obj).onEvents((SimpleBasePlayer) this.target, new Player.Events(flagSet));
    }

    /**
     * Ignores its input and returns the future held as target, so chaining through this function
     * yields that same future whatever the previous result was.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        return (ListenableFuture) this.target;
    }

    /**
     * Hands a value to a target chosen by kind: 9 goes to a CueSink, 24 and 26 go to a
     * ResultCallback, 8 throws, and 25 and every other kind go to CallbackHandlers.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 8:
                // media3 keeps the extractor's sample list private; nothing public does this.
                throw new UnsupportedOperationException("SubtitleExtractor cue output");
            case 9:
                ((CueSink) this.target).onCues((CuesWithTiming) obj);
                break;
            case 24: {
                boolean splitting = AudioshakeSplitTrackService.isSplitting;
                ((ResultCallback) this.target).invoke(obj);
                break;
            }
            case 25: {
                boolean splitting = AudioshakeSplitTrackService.isSplitting;
                ((CallbackHandlers) this.target).invoke(obj);
                break;
            }
            case 26: {
                boolean splitting = AudioshakeSplitTrackService.isSplitting;
                ((ResultCallback) this.target).invoke(obj);
                break;
            }
            default: {
                boolean splitting = AudioshakeSplitTrackService.isSplitting;
                ((CallbackHandlers) this.target).invoke(obj);
                break;
            }
        }
    }

    /**
     * Appends a NoteEvent to the LinkedList held in the target DispatchHolder. The first
     * coordinate is rounded to two decimals, for example 1.23456 becomes round(123.456) / 100 =
     * 1.23, and that value fills the event's first three numeric slots. The second coordinate
     * becomes its score.
     */
    @Override
    public void addPoint(double d, double d2) {
        double dRound = Math.round(d * 100.0d) / 100.0d;
        NoteEvent noteEvent = new NoteEvent(dRound, dRound, dRound, 56, 64, 0.0d, 1);
        noteEvent.score = d2;
        ((LinkedList) ((DispatchHolder) this.target).value).add(noteEvent);
    }

    @Override
    public void handlePitch(float pitchHz, float probability, double timeSeconds) {
        // Kind 23: a pitch reading from the singing screen's detector, handled on the UI thread.
        SingingExerciseActivity activity = (SingingExerciseActivity) this.target;
        // runOnUiThread runs the runnable at once when already on the UI thread and otherwise
        // posts it; the runnable gets the activity, the pitch in hertz and the constant 1.
        activity.runOnUiThread(new ProgressRunnable(activity, pitchHz, 1));
    }

    @Override
    public void consume(long j, ParsableByteArray parsableByteArray) {
        // media3 keeps the extractor's caption outputs private; nothing public does this.
        throw new UnsupportedOperationException("FragmentedMp4Extractor SEI output");
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // media3 keeps DefaultTrackSelector's track infos private; nothing public does this.
        throw new UnsupportedOperationException("DefaultTrackSelector image track infos");
    }

    /**
     * Picks randomly among the definition's tracks, using a fresh unseeded Random on each call, so
     * selections are not reproducible between runs.
     */
    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, new java.util.Random());
    }

    /**
     * Debounces picker changes. Any update still queued on the dialog's handler is removed, and a
     * new one for index i is posted after the dialog's updateDelay. Storing the new runnable in
     * pendingUpdate is what lets the next call cancel it, so rapid changes end with only the last
     * value applied.
     */
    @Override
    public void postDelayedUpdate(int i) {
        PitchTempoDialog pitchTempoDialog = (PitchTempoDialog) this.target;
        PitchChangeTask pitchChangeTask = new PitchChangeTask(pitchTempoDialog, i);
        TaskRunnable pending = pitchTempoDialog.pendingUpdate;
        Handler handler = pitchTempoDialog.handler;
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        TaskRunnable update = new TaskRunnable(pitchChangeTask, 1);
        handler.postDelayed(update, pitchTempoDialog.updateDelay);
        pitchTempoDialog.pendingUpdate = update;
    }

    /**
     * Pads the view top and bottom with the insets for the given type mask, read ignoring
     * visibility. An inset that reads 0 falls back: the top to the status bar height of the
     * dialog's activity, the bottom to MessageHelper.dpToPx of 60 dp for the view's context. Left
     * and right padding are set to 0, and the insets are returned for further handling.
     */
    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        int top = windowInsets.getInsetsIgnoringVisibility(519).top;
        if (top == 0) {
            top = Browser.getStatusBarHeight(((BaseShiftDialog) this.target).activity);
        }
        int bottom = windowInsets.getInsetsIgnoringVisibility(519).bottom;
        if (bottom == 0) {
            bottom = (int) MessageHelper.dpToPx(60.0f, view.getContext());
        }
        view.setPadding(0, top, 0, bottom);
        return windowInsets;
    }

    /**
     * The input must be a TimingResult or the cast fails; the returned request comes from
     * IntentUtils for the target TimingSource.
     */
    @Override
    public TaskImpl buildRequest(Object obj) {
        TimingResult timingResult = (TimingResult) obj;
        return IntentUtils.requestFor((TimingSource) this.target);
    }

    /**
     * Completion hook chosen by kind. Kind 18 passes the target intent to MessagingIntents, and 19
     * completes the target request's completion with null. Kind 20 cancels the target
     * ScheduledFuture without interrupting a running task. Every other kind logs whether the
     * config fetch succeeded.
     */
    @Override
    public void onResult(PendingTask task) {
        switch (this.kind) {
            case 18:
                MessagingIntents.handle((Intent) this.target);
                break;
            case 19:
                ((PendingRequest) this.target).completion.complete(null);
                break;
            case 20:
                ((ScheduledFuture) this.target).cancel(false);
                break;
            default:
                ((DispatchHolder) this.target).getClass();
                // The result is read only on success and is unboxed, so a successful task must
                // carry a non-null Boolean or this throws NullPointerException.
                if (task.isSuccessful()) {
                    Log.d("RemoteConfigHelper", "Config params updated: " + ((Boolean) task.getResult()).booleanValue());
                } else {
                    Log.d("RemoteConfigHelper", "Config params not fetched");
                }
                break;
        }
    }

    /**
     * Kind 10 turns an HTTP response into a SoundPackList and caches its JSON; every other kind
     * encodes a SessionEvent as UTF-8 bytes.
     */
    @Override
    public Object map(Object obj) {
        switch (this.kind) {
            case 10: {
                ApiResponse apiResponse = (ApiResponse) obj;
                ApiResponseCache apiResponseCache = (ApiResponseCache) this.target;
                apiResponseCache.getClass();
                SoundPackList soundPackList;
                try {
                    // The body text is read once and used both for parsing and for the cache entry
                    // under the key soundpacks, since an OkHttp body can be consumed only once.
                    String json = ((ResponseBody) apiResponse.body).string();
                    soundPackList = (SoundPackList) apiResponseCache.gson.fromJson(json, SoundPackList.class);
                    ApiResponseCache.save(new CachedAPIResponse("soundpacks", json));
                } catch (IOException e) {
                    e.printStackTrace();
                    if (apiResponse != null && apiResponse.body != null) {
                        ((ResponseBody) apiResponse.body).close();
                    }
                    return new SoundPackList(new ArrayList<>());
                } catch (Throwable th) {
                    if (apiResponse != null && apiResponse.body != null) {
                        ((ResponseBody) apiResponse.body).close();
                    }
                    throw th;
                }
                // On the success path the body is closed only after parsing and caching have both
                // finished.
                ResponseBody body = (ResponseBody) apiResponse.body;
                if (body != null) {
                    body.close();
                }
                return soundPackList;
            }
            default: {
                SessionEvent sessionEvent = (SessionEvent) obj;
                ((DispatchHolder) this.target).getClass();
                String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
                Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START");
                // The encoded text is returned as its UTF-8 bytes.
                byte[] bytes = encoded.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
            }
        }
    }

    /**
     * Each recognized menu item id passes its own fixed integer to a call made with the fragment's
     * context. Unrecognized ids skip that call but still run the steps after it. Those steps log
     * the event and make the presenter reload. When the fragment has an activity, they also
     * reapply tile colors on pager page 1 and update the title. Returning true marks the click as
     * handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        homeFragment.getClass();
        int itemId = menuItem.getItemId();
        if (itemId == 2131362501) {
            Q1_2.n(homeFragment.getContext()).B(1);
        } else if (itemId == 2131362508) {
            Q1_2.n(homeFragment.getContext()).B(3);
        } else if (itemId == 2131362493) {
            Q1_2.n(homeFragment.getContext()).B(2);
        } else if (itemId == 2131362517) {
            Q1_2.n(homeFragment.getContext()).B(5);
        } else if (itemId == 2131362515) {
            Q1_2.n(homeFragment.getContext()).B(6);
        } else if (itemId == 2131362498) {
            Q1_2.n(homeFragment.getContext()).B(4);
        } else if (itemId == 2131362507) {
            Q1_2.n(homeFragment.getContext()).B(0);
        }
        Analytics.logEvent(homeFragment.getContext(), "User changed instrument");
        homeFragment.presenter.reload(true);
        if (homeFragment.getActivity() != null) {
            // The activity must be a MainActivity and page 1 a CyvoTecFragment, or the casts fail;
            // a null page is skipped.
            Fragment fragment = ((MainActivity) homeFragment.getActivity()).pagerAdapter.getFragment(1);
            if (fragment != null) {
                ((CyvoTecFragment) fragment).applyTileColors();
            }
            homeFragment.updateTitle();
        }
        return true;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        LibraryFragment libraryFragment = (LibraryFragment) this.target;
        // An ad that arrives after the fragment is detached or while it is being removed is
        // destroyed instead of bound.
        if (libraryFragment.isDetached() || libraryFragment.isRemoving()) {
            nativeAd.destroy();
            return;
        }
        // Exceptions thrown while binding are caught and ignored, so a failed bind does not crash
        // the fragment.
        try {
            libraryFragment.bindNativeAd(nativeAd);
        } catch (Exception unused) {
        }
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // Maps a time in microseconds to a FLAC sample number using the target stream metadata, so
        // seek targets are expressed in samples.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    /**
     * Extracts a registration string from a finished task's Bundle. Cancellation becomes
     * CancellationException, an IOException is rethrown as itself, and any other exception is
     * wrapped in TaskExecutionException. A null bundle, or one with neither registration_id nor
     * unregistered, raises IOException. Its message is INSTANCE_ID_RESET when error is RST, the
     * error text when error is present, and SERVICE_NOT_AVAILABLE otherwise.
     */
    @Override
    public Object getRegistrationToken(PendingTask pendingTask) throws Exception {
        ((com.google.android.gms.common.internal.g_2) this.target).getClass();
        TaskImpl task = (TaskImpl) pendingTask;
        Object result;
        // The task's fields are read under its lock, so the canceled, exception and result values
        // all come from one consistent state.
        synchronized (task.lock) {
            E_2.j("Task is not yet complete", task.complete);
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            Exception exc = task.exception;
            if (exc != null) {
                throw new TaskExecutionException(exc);
            }
            result = task.result;
        }
        Bundle bundle = (Bundle) result;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        // When registration_id is missing, the unregistered value is returned in its place as the
        // result string.
        if (string == null && (string = bundle.getString("unregistered")) == null) {
            String string2 = bundle.getString("error");
            if ("RST".equals(string2)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (string2 == null) {
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException(string2);
        }
        return string;
    }
}
