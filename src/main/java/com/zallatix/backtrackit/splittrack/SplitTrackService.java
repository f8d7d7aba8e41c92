/*
 * Runs one stem-separation job at a time as a foreground service, driven by SPLIT, CANCEL and
 * RESUME intent actions. SPLIT posts the audio file as a multipart upload whose result goes to
 * SplitCreateCallback. The runnable in pollRunnable is then posted on a main-thread Handler
 * through schedulePoll, and RESUME re-enters that polling from a job record read via
 * Q1_2.n(this).q(). The static splitting flag and that persisted record together stop a second job
 * from starting. CANCEL and failure both clear in-memory state, notify listeners through EventBus
 * with TrackActionHolder codes 12 and 13, take down the notification, and log a duration that the
 * timer fields derive from startTimeMs.
 */
package com.zallatix.backtrackit.splittrack;

import analytics.Analytics;

import analytics.MessageHelper;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;

import progress.ProgressNotifier;

import network.ApiResponse;

import retrofit2.Call;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.akexorcist.roundcornerprogressbar.common.f_2;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.vocalremover.ServerStemSeparationModels;
import com.zallatix.backtrackit.activities.vocalremover.StemSeparationApi;

import app.handlers.MultiTypeHandler;
import callbacks.CancelCallback;
import app.ui3.Browser;
import app.media.SplitCreateCallback;
import app.media.TrackActionHolder;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SplitTrackService extends Service {
    /**
     * The flag is static, so other classes can read it. It is set by handleSplit and
     * resumePendingJob, and cleared by handleError, the CANCEL branch and onDestroy.
     */
    public static boolean splitting = false;
    /** Debug flag the callbacks read before logging. */
    public static boolean DEBUG;
    /**
     * Shared by all instances. updateProgress clamps values to 0..100 before passing them on.
     */
    public static final ProgressNotifier progressNotifier = new ProgressNotifier();
    public Call uploadCall;
    public Call pollCall;
    public Call cancelCall;
    /**
     * Bound to the main looper, so the posted poll runnable and its callbacks run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance lets schedulePoll, clearState and onDestroy remove any pending post
     * with removeCallbacks.
     */
    public final f_2 pollRunnable = new f_2(12, this);
    public String jobId;
    public SplitTrackRequest currentRequest;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public int pollAttempts;
    /**
     * Holds 0 or less while the start is unknown; in that state both elapsedMs and elapsedSeconds
     * report 0.
     */
    public long startTimeMs;

    public long elapsedMs() {
        // Example: a start of 1000 and a current time of 4500 give 3500. If the clock has moved
        // backwards, Math.max keeps the result at 0.
        if (this.startTimeMs <= 0) {
            return 0;
        }
        return Math.max(0, System.currentTimeMillis() - this.startTimeMs);
    }

    /**
     * Fills startTimeMs only while it is unset, and only from a persisted job whose startedAtMs is
     * positive. This lets cancel and error report a duration for a job begun before the process
     * restarted.
     */
    public void loadStartTime() {
        if (this.startTimeMs <= 0) {
            PendingServerSplitJob job = Q1_2.n(this).q();
            if (job != null && job.startedAtMs > 0) {
                this.startTimeMs = job.startedAtMs;
            }
        }
    }

    /**
     * Cancels each non-null call, then drops all three references, so later checks see no call in
     * flight.
     */
    public void cancelCalls() {
        Call upload = this.uploadCall;
        if (upload != null) upload.cancel();
        Call poll = this.pollCall;
        if (poll != null) poll.cancel();
        Call cancel = this.cancelCall;
        if (cancel != null) cancel.cancel();
        this.uploadCall = null;
        this.pollCall = null;
        this.cancelCall = null;
    }

    public void schedulePoll(long delayMs) {
        // Removing before posting leaves at most one poll pending. For example, schedulePoll(0)
        // called twice still runs the runnable once.
        this.handler.removeCallbacks(this.pollRunnable);
        this.handler.postDelayed(this.pollRunnable, delayMs);
    }

    /**
     * Only drops the pollCall reference without cancelling it. The uploadCall and cancelCall
     * references are left untouched.
     */
    public void clearState() {
        this.handler.removeCallbacks(this.pollRunnable);
        this.jobId = null;
        this.currentRequest = null;
        this.pollCall = null;
    }

    /**
     * Returns the value of the first key, in argument order, that maps to a non-null value, or
     * null if none does. Example: for a map {b=x} and keys ("a", "b"), it returns "x". An empty
     * string counts as found.
     */
    public static String getFirstValue(HashMap<String, String> map, String... keys) {
        for (String key : keys) {
            String value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static void updateProgress(int progress) {
        // Example: -5 becomes 0 and 150 becomes 100.
        if (progress < 0) progress = 0;
        if (progress > 100) progress = 100;
        progressNotifier.setProgress(progress);
    }

    public static void startSplitService(Context context, SplitTrackRequest splitTrackRequest) {
        FirebaseCrashlytics.getInstance().log("3SplitTrackService startActionSplitFile");
        Intent intent = new Intent(context, SplitTrackService.class);
        intent.setAction("com.zallatix.backtrackit.action.splittrack.SPLIT");
        intent.putExtra("request", splitTrackRequest);
        // A service started with startForegroundService must call startForeground soon afterwards.
        // Every branch of onStartCommand that handles SPLIT does so through showNotification.
        context.startForegroundService(intent);
    }

    public void resumePendingJob() {
        // Ignored while a job is already running in this process.
        if (splitting) return;

        PendingServerSplitJob pendingJob = Q1_2.n(this).q();
        if (pendingJob == null || pendingJob.jobId == null) {
            return;
        }

        splitting = true;
        // Keeps the persisted start time so the reported duration includes time before the
        // restart, and falls back to now when no start time was stored.
        startTimeMs = pendingJob.startedAtMs > 0 ? pendingJob.startedAtMs : System.currentTimeMillis();
        pollAttempts = 0;
        jobId = pendingJob.jobId;
        // The file path is empty because the upload has already happened, so only polling resumes.
        // A null image becomes an empty string.
        currentRequest = new SplitTrackRequest(pendingJob.songTitle, "", pendingJob.preview, pendingJob.stems, pendingJob.image == null ? "" : pendingJob.image);
        showNotification(currentRequest.songTitle);
        updateProgress(0);
        // A delay of 0 runs the first poll right after this call returns to the main looper.
        schedulePoll(0);
    }

    public void handleSplit(SplitTrackRequest splitTrackRequest) {
        // The flag is set before the upload starts, so a second SPLIT that arrives during the
        // upload is rejected.
        splitting = true;
        startTimeMs = System.currentTimeMillis();
        pollAttempts = 0;
        FirebaseCrashlytics.getInstance().log("3SplitTrackService handleActionStartSplitting");
        showNotification(splitTrackRequest.songTitle);
        HashMap params = new HashMap();
        params.put("stems", splitTrackRequest.stems == null ? "" : splitTrackRequest.stems);
        params.put("preview", String.valueOf(splitTrackRequest.preview));
        Analytics.logEvent(this, "Track Splitter Started Splitting File", params);
        File file = new File(splitTrackRequest.filePath);
        MediaType audioType = null;
        // MediaType.get throws IllegalArgumentException on a malformed type. Catching it leaves
        // the type null, and RequestBody.create then sends the part without a Content-Type.
        try {
            audioType = MediaType.get("audio/mpeg");
        } catch (IllegalArgumentException ignored) {
        }
        // OkHttp reads the file when the request body is written, not here.
        RequestBody fileBody = RequestBody.create(audioType, file);
        // Content-Disposition: form-data; name="file"; filename="song.mp3", with both names quoted.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        StemSeparationApi stemSeparationApi = (StemSeparationApi) ((Retrofit) MultiTypeHandler.getInstance().payload).create(StemSeparationApi.class);
        // Example: "4stems" gives 4; null, "2stems" or an unknown preset gives 2. The server
        // receives only the count as text.
        int stemCountForSplitModel = "6stems".equals(splitTrackRequest.stems) ? 6 : "4stems".equals(splitTrackRequest.stems) ? 4 : 2;
        MediaType stemsType = null;
        try {
            stemsType = MediaType.get("text/plain");
        } catch (IllegalArgumentException ignored) {
        }
        RequestBody stemsBody = RequestBody.create(stemsType, String.valueOf(stemCountForSplitModel));
        String previewValue = splitTrackRequest.preview ? "true" : "false";
        MediaType previewType = null;
        try {
            previewType = MediaType.get("text/plain");
        } catch (IllegalArgumentException ignored) {
        }
        RequestBody previewBody = RequestBody.create(previewType, previewValue);
        // Clears any earlier upload, poll or cancel call before storing the new upload call, so
        // only one job's calls are tracked.
        cancelCalls();
        this.uploadCall = stemSeparationApi.createJob(filePart, stemsBody, previewBody);
        // The callback receives both the service and the request, because the follow-up steps need
        // the job settings.
        this.uploadCall.enqueue(new SplitCreateCallback(this, splitTrackRequest));
    }

    public static String readErrorMessage(ApiResponse response) {
        // Responses without an error body return null straight away.
        ResponseBody responseBody = response.errorBody;
        if (responseBody == null) {
            return null;
        }
        try {
            // ResponseBody.string() consumes the body, so it can be read only once.
            String body = responseBody.string();
            ServerStemSeparationModels.ApiErrorEnvelope apiErrorEnvelope = (ServerStemSeparationModels.ApiErrorEnvelope) new Gson().fromJson(body, ServerStemSeparationModels.ApiErrorEnvelope.class);
            // Prefers a non-empty detail field; otherwise returns the raw text. Example: a body of
            // {"detail":""} returns the whole JSON text. Any read or parse exception returns null.
            return (apiErrorEnvelope == null || apiErrorEnvelope.detail == null || apiErrorEnvelope.detail.isEmpty()) ? body : apiErrorEnvelope.detail;
        } catch (Exception ignored) {
            return null;
        }
    }

    // Drops the pending server job and reports the polling failure.
    public static void onPollFailed(SplitTrackService splitTrackService, String message) {
        // Takes the request before clearState nulls it, so handleError can still log stems and
        // preview.
        SplitTrackRequest splitTrackRequest = splitTrackService.currentRequest;
        splitTrackService.clearState();
        Q1_2.n(splitTrackService).z(null);
        // The user sees the plain message, while analytics gets the reason with a "poll_failed:"
        // prefix.
        splitTrackService.handleError(splitTrackRequest, message, "poll_failed:" + message);
    }

    public void handleError(SplitTrackRequest splitTrackRequest, String message, String reason) {
        FirebaseCrashlytics.getInstance().log("3SplitTrackService handleError");
        // Restores the start time first, so the logged duration is correct for a resumed job.
        loadStartTime();
        HashMap params = new HashMap();
        // With a null request, the stems and preview keys are left out of the event.
        if (splitTrackRequest != null) {
            params.put("stems", splitTrackRequest.stems == null ? "" : splitTrackRequest.stems);
            params.put("preview", String.valueOf(splitTrackRequest.preview));
        }
        params.put("duration", String.valueOf(elapsedMs()));
        params.put("reason", reason == null ? "" : reason);
        Analytics.logEvent(this, "Track Splitter Failure", params);
        // State is cleared before the event is posted, so EventBus subscribers already see
        // splitting as false.
        splitting = false;
        removeNotification();
        EventBus.getDefault().post(new TrackActionHolder(13));
        MessageHelper.showToast(this, 1, message);
        // Reset last, after elapsedMs has been logged, so the next job starts with an unknown
        // start time.
        this.startTimeMs = 0;
    }

    /** Wall-clock ms at which stopTimer froze the job's duration, or 0 while it runs. */
    public long stoppedAtMs;

    /** Freezes the job's duration, restoring the start from the persisted job if needed. */
    public void stopTimer() {
        loadStartTime();
        this.stoppedAtMs = System.currentTimeMillis();
    }

    /** Forgets the job's start and stop times. */
    public void resetTimer() {
        this.startTimeMs = 0;
        this.stoppedAtMs = 0;
    }

    /** The job's duration in whole seconds: up to stopTimer if it was called, 0 when unknown. */
    public long elapsedSeconds() {
        // Example: a start of 10000 and a stoppedAtMs of 25500 give 15. Integer division drops the
        // remainder.
        if (this.startTimeMs <= 0) {
            return 0;
        }
        long end = this.stoppedAtMs > 0 ? this.stoppedAtMs : System.currentTimeMillis();
        return Math.max(0, end - this.startTimeMs) / 1000;
    }

    public void createChannel() {
        // Low importance keeps progress updates silent. Public visibility shows the notification
        // on the lock screen.
        NotificationChannel notificationChannel = new NotificationChannel("2297", "Split Track Progress", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription("Show split track progress and cancel current job");
        notificationChannel.setShowBadge(false);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        this.notificationManager.createNotificationChannel(notificationChannel);
    }

    public void showNotification(String title) {
        try {
            // The channel is created lazily, the first time a notification is shown.
            if (this.notificationManager.getNotificationChannel("2297") == null) {
                createChannel();
            }
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 and FLAG_IMMUTABLE make each call reuse a PendingIntent whose extras
            // cannot be changed by the receiver.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            this.notificationBuilder = new NotificationCompat.Builder(this, "2297");
            NotificationCompat.Builder notificationBuilder = this.notificationBuilder;
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText("Splitting Track...");
            notificationBuilder.setSmallIcon(R.drawable.ic_notif);
            notificationBuilder.setColor(Browser.NOTIFICATION_COLOR);
            notificationBuilder.setContentIntent(contentIntent);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
            Intent cancelIntent = new Intent(getApplicationContext(), SplitTrackService.class);
            cancelIntent.setAction("com.zallatix.backtrackit.action.splittrack.CANCEL");
            // The Cancel button sends the CANCEL action back to this service, where onStartCommand
            // handles it as command 1.
            notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_close_notif, "Cancel", PendingIntent.getService(getApplicationContext(), 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE)));
            // Zero max and progress with indeterminate set to true show a spinning bar rather than
            // a percentage.
            notificationBuilder.setProgress(0, 0, true);
            // Every startForeground call uses id 2210, so each one replaces the same notification.
            ServiceCompat.startForeground(this, 2210, this.notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } catch (Exception ignored) {
        }
    }

    public void removeNotification() {
        FirebaseCrashlytics.getInstance().log("3SplitTrackService removeNotification");
        try {
            // Passing true removes the notification as the service leaves the foreground. The
            // service itself keeps running.
            stopForeground(true);
        } catch (Exception e) {
            Log.d("SplitTrackService", "exception removing notification for split, e=" + e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through startService intents.
        return null;
    }

    @Override
    public void onCreate() {
        FirebaseCrashlytics.getInstance().log("3SplitTrackService onCreate");
        super.onCreate();
        // Must run before showNotification, which is reached only from onStartCommand, after
        // onCreate.
        this.notificationManager = (NotificationManager) getSystemService("notification");
    }

    @Override
    public void onDestroy() {
        FirebaseCrashlytics.getInstance().log("3SplitTrackService onDestroy");
        super.onDestroy();
        // Stops any pending poll and in-flight calls, so no callback runs against a destroyed
        // service.
        this.handler.removeCallbacks(this.pollRunnable);
        cancelCalls();
        splitting = false;
        removeNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            Log.d("SplitTrackService", "onStartCommand action=" + action);
            // Re-issues startForeground for every start command once a notification exists, which
            // answers a foreground start even when the branch below posts nothing.
            if (this.notificationBuilder != null) {
                FirebaseCrashlytics.getInstance().log("3SplitTrackService updating notification");
                ServiceCompat.startForeground(this, 2210, this.notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            }
            // 0 = split, 1 = cancel, 2 = resume
            int command = -1;
            // Unknown actions leave command at -1, so neither switch acts on them.
            switch (action) {
                case "com.zallatix.backtrackit.action.splittrack.CANCEL":
                    command = 1;
                    break;
                case "com.zallatix.backtrackit.action.splittrack.RESUME":
                    command = 2;
                    break;
                case "com.zallatix.backtrackit.action.splittrack.SPLIT":
                    command = 0;
                    break;
            }
            switch (command) {
                case 0:
                    // Synchronizing on the service makes the busy check and handleSplit one step
                    // with respect to the RESUME block.
                    synchronized (this) {
                        SplitTrackRequest splitTrackRequest = (SplitTrackRequest) intent.getParcelableExtra("request");
                        // A request is refused if a job is running here, or if a persisted job
                        // exists, for example one left from before a restart.
                        if (splitting || Q1_2.n(this).q() != null) {
                            Log.d("SplitTrackService", "already splitting or pending server job exists");
                            if (!splitting) {
                                // Answers the foreground start, then takes the notification down
                                // since no job runs here.
                                showNotification(splitTrackRequest.songTitle);
                                removeNotification();
                            }
                        } else {
                            handleSplit(splitTrackRequest);
                        }
                    }
                    break;
                case 1:
                    // Restores the start time before the duration is logged below.
                    loadStartTime();
                    this.handler.removeCallbacks(this.pollRunnable);
                    Call upload = this.uploadCall;
                    if (upload != null) {
                        upload.cancel();
                    }
                    Call poll = this.pollCall;
                    if (poll != null) {
                        poll.cancel();
                    }
                    // Falls back to the persisted job id when memory holds none, as happens after
                    // a restart before any resume.
                    String pendingJobId = this.jobId;
                    if (pendingJobId == null) {
                        PendingServerSplitJob pendingJob = Q1_2.n(this).q();
                        if (pendingJob != null) {
                            pendingJobId = pendingJob.jobId;
                        }
                    }
                    if (pendingJobId != null) {
                        // Asks the server to cancel the job. Its CancelCallback result does not
                        // delay the local cleanup that follows.
                        this.cancelCall = ((StemSeparationApi) ((Retrofit) MultiTypeHandler.getInstance().payload).create(StemSeparationApi.class)).cancelJob(pendingJobId);
                        this.cancelCall.enqueue(new CancelCallback(18));
                    }
                    // Local state is cleared at once, whether or not the server cancel succeeds.
                    Q1_2.n(this).z(null);
                    this.jobId = null;
                    this.currentRequest = null;
                    this.uploadCall = null;
                    this.pollCall = null;
                    splitting = false;
                    HashMap params = new HashMap();
                    params.put("duration", String.valueOf(elapsedMs()));
                    Analytics.logEvent(this, "Track Splitter Cancelled Splitting File", params);
                    removeNotification();
                    // Code 12 marks a cancel; handleError posts 13 for a failure.
                    EventBus.getDefault().post(new TrackActionHolder(12));
                    this.startTimeMs = 0;
                    break;
                case 2:
                    synchronized (this) {
                        resumePendingJob();
                    }
                    break;
            }
        }
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it.
        // RESUME has to be sent explicitly.
        return 2;
    }
}
