/*
 * Handles the reply to one status poll of a server split job and decides whether to poll again in
 * 15 seconds, finish the job or fail it. A readable status resets pollAttempts and pushes its
 * progress, then the status string picks the branch. Waiting statuses and unknown statuses poll
 * again. COMPLETE builds and checks a SplitTrackResult from the stem URLs, saves it and notifies.
 * ERROR and CANCELLED clear the service state and the saved pending job. Transport failures retry
 * until three in a row have failed.
 */
package app.media;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import android.app.PendingIntent;
import android.content.Intent;

import analytics.Analytics;
import analytics.SplitResultAction;
import app.ui3.Browser;
import events.MessageBus;
import observers.ObservableCallback;
import operators.TaskSource;
import schedulers.RxSchedulers;
import data.ResultTask;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.internal.measurement.PrefsHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.vocalremover.ServerStemSeparationModels;
import com.zallatix.backtrackit.splittrack.SplitTrackRequest;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;
import com.zallatix.backtrackit.splittrack.SplitTrackService;
import com.zallatix.backtrackit.splittrack.SplitTracksListActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class SplitPollCallback implements ApiCallback {

    public final SplitTrackService service;

    public SplitPollCallback(SplitTrackService service) {
        this.service = service;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse resp) {
        SplitTrackService svc = service;
        // An HTTP failure shows the error and stops polling. It does not change pollAttempts.
        if (!resp.raw.isSuccessful()) {
            String error = SplitTrackService.readErrorMessage(resp);
            SplitTrackService.onPollFailed(svc, error != null ? error : "Sorry, there has been a server issue. Please try again.");
            return;
        }

        ServerStemSeparationModels.JobStatusResponse status = (ServerStemSeparationModels.JobStatusResponse) resp.body;
        if (status != null && status.status != null) {
            // The count is reset before the switch, so any readable status, even ERROR, restarts
            // the count of consecutive transport failures.
            svc.pollAttempts = 0;

            Integer progress = status.progressPercent;
            // A missing progressPercent is reported as 0.
            SplitTrackService.updateProgress(progress != null ? progress : 0);

            // Matching is case-insensitive, so "complete" also matches. Locale.US keeps the
            // uppercasing independent of the device language.
            switch (status.status.toUpperCase(Locale.US)) {
                case "QUEUED":
                case "PROCESSING":
                    svc.schedulePoll(15000L);
                    break;

                case "COMPLETE":
                    // No stems fails the job (dropping its saved pending job); no poll is scheduled.
                    if (status.stems == null || status.stems.isEmpty()) {
                        SplitTrackService.onPollFailed(svc, "No stems in server response");
                        return;
                    }

                    // The request stored on the service when the job was created supplies the
                    // title, layout and image.
                    SplitTrackRequest req = svc.currentRequest;
                    List<ServerStemSeparationModels.StemItem> stems = status.stems;
                    Boolean preview = status.preview;

                    // Stem names are trimmed and lowercased, so " Vocals " is stored as "vocals".
                    // Items with no name or no URL are skipped, and a repeated name keeps the last
                    // URL.
                    HashMap<String, String> stemUrls = new HashMap<>();
                    for (ServerStemSeparationModels.StemItem item : stems) {
                        if (item != null && item.stem != null && item.url != null) {
                            stemUrls.put(item.stem.trim().toLowerCase(Locale.US), item.url);
                        }
                    }

                    SplitTrackResult r = new SplitTrackResult();
                    r.title = req.songTitle;
                    r.stems = req.stems;
                    r.image = req.image;
                    // The server's preview flag wins; the request's flag is used only when the
                    // server's flag is absent.
                    r.preview = preview != null ? preview : req.preview;

                    // Any layout other than "6stems" or "4stems", including null, is treated as
                    // vocals plus accompaniment.
                    if ("6stems".equals(req.stems)) {
                        r.vocals = SplitTrackService.getFirstValue(stemUrls, "vocals");
                        r.drums = SplitTrackService.getFirstValue(stemUrls, "drums");
                        r.bass = SplitTrackService.getFirstValue(stemUrls, "bass");
                        r.other = SplitTrackService.getFirstValue(stemUrls, "other");
                        r.guitar = SplitTrackService.getFirstValue(stemUrls, "guitar");
                        r.piano = SplitTrackService.getFirstValue(stemUrls, "piano");
                    } else if ("4stems".equals(req.stems)) {
                        r.vocals = SplitTrackService.getFirstValue(stemUrls, "vocals");
                        r.drums = SplitTrackService.getFirstValue(stemUrls, "drums");
                        r.bass = SplitTrackService.getFirstValue(stemUrls, "bass");
                        r.other = SplitTrackService.getFirstValue(stemUrls, "other");
                    } else {
                        r.vocals = SplitTrackService.getFirstValue(stemUrls, "vocals");
                        r.accompaniment = SplitTrackService.getFirstValue(stemUrls, "other", "accompaniment", "no_vocals");
                    }

                    String validationError = null;
                    // Every stem of the chosen layout needs a URL. Otherwise nothing is saved and
                    // the job fails.
                    if ("6stems".equals(req.stems)) {
                        if (r.vocals == null || r.drums == null || r.bass == null || r.other == null || r.guitar == null || r.piano == null) {
                            validationError = "Missing stem URLs in server response.";
                        }
                    } else if ("4stems".equals(req.stems)) {
                        if (r.vocals == null || r.drums == null || r.bass == null || r.other == null) {
                            validationError = "Missing stem URLs in server response.";
                        }
                    } else if (r.vocals == null || r.accompaniment == null) {
                        validationError = "Missing stem URLs in server response.";
                    }

                    String finalValidationError = validationError;
                    if (finalValidationError != null) {
                        // This is the same failure path used for an empty stem list.
                        SplitTrackService.onPollFailed(svc, finalValidationError);
                        return;
                    }

                    // The service state, the saved pending job and the splitting flag are all
                    // cleared before the result is saved, so neither the service nor the saved
                    // preferences still hold this job.
                    svc.clearState();
                    PrefsHolder.of(svc).savePendingJob(null);
                    SplitTrackService.splitting = false;

                    SplitTrackResult finalResult = r;
                    // The save is subscribed on RxSchedulers.io rather than run on the calling
                    // thread.
                    new TaskSource(2, new ResultTask(BacktrackitApp.databaseHelper, r, 1)).subscribeOn(RxSchedulers.io).subscribe(
                            new ObservableCallback(new SplitResultAction(svc, 24, finalResult), new ErrorHandler(3), 1));

                    // The duration sent below is read after stopTimer and before resetTimer.
                    svc.stopTimer();
                    HashMap<String, String> props = new HashMap<>();
                    String stemProp = req.stems;
                    // A null layout is sent as an empty string.
                    props.put("stems", stemProp != null ? stemProp : "");
                    props.put("preview", String.valueOf(finalResult.preview));
                    props.put("duration", String.valueOf(svc.elapsedSeconds()));
                    // The event carries the stem layout, the final preview flag and the duration
                    // in seconds, all as strings.
                    Analytics.trackEvent(svc, "Track Splitter Finished Splitting File", props);

                    svc.resetTimer();

                    String name = req.songTitle;
                    // Failures inside this try are swallowed, so the bus event below is still
                    // posted even if the notification fails.
                    try {
                        // The channel "2297" is created on demand when the notification manager
                        // lacks it.
                        if (svc.notificationManager.getNotificationChannel("2297") == null) {
                            svc.createChannel();
                        }
                        Intent intent = new Intent(svc, SplitTracksListActivity.class);
                        // CLEAR_TOP with SINGLE_TOP brings an existing list activity to the front
                        // instead of stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent pending = PendingIntent.getActivity(svc, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                        svc.notificationBuilder = new NotificationCompat.Builder(svc, "2297");
                        svc.notificationBuilder
                                .setContentTitle(name)
                                .setContentText("Process Completed")
                                .setSmallIcon(R.drawable.ic_notif)
                                .setColor(Browser.accentColor)
                                .setContentIntent(pending)
                                .setPriority(NotificationCompat.PRIORITY_LOW);
                        // The fixed id 2211 makes a later completion replace this notification
                        // rather than add another.
                        svc.notificationManager.notify(2211, svc.notificationBuilder.build());
                    } catch (Exception ignored) {}

                    // The event carries the finished result and is posted after the notification
                    // attempt.
                    MessageBus.getInstance().post(new TrackActionHolder(r));
                    svc.startTimeMs = 0L;
                    break;

                case "ERROR":
                    // svc.currentRequest is read before clearState runs. The error text falls back to
                    // "Server error".
                    SplitTrackRequest errReq = svc.currentRequest;
                    svc.clearState();
                    PrefsHolder.of(svc).savePendingJob(null);
                    // Example: a null error gives the user text "Server error" and the tag
                    // "server_status_error:Server error". No poll is scheduled.
                    String errMsg = status.error != null ? status.error : "Server error";
                    svc.handleError(errReq, errMsg, "server_status_error:" + errMsg);
                    break;

                case "CANCELLED":
                    // Unlike COMPLETE, this branch resets the timer before elapsedSeconds is read
                    // for the analytics duration.
                    svc.stopTimer();
                    svc.clearState();
                    PrefsHolder.of(svc).savePendingJob(null);
                    SplitTrackService.splitting = false;
                    svc.resetTimer();

                    HashMap<String, String> cancelProps = new HashMap<>();
                    cancelProps.put("duration", String.valueOf(svc.elapsedSeconds()));
                    Analytics.trackEvent(svc, "Track Splitter Cancelled Splitting File", cancelProps);
                    MessageBus.getInstance().post(new TrackActionHolder(12));
                    break;

                // An unrecognised status keeps polling, so a new server status never ends the job
                // on its own.
                default:
                    svc.schedulePoll(15000L);
                    break;
            }
        } else {
            // Reached when the body or its status field is null.
            SplitTrackService.onPollFailed(svc, "Invalid server response");
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        // Every failure, including a canceled call, is reported to Crashlytics first.
        FirebaseCrashlytics.getInstance().recordException(t);
        // A canceled call is not counted as a transport failure and schedules no further poll.
        if (call.isCanceled()) {
            return;
        }
        SplitTrackService transportService = service;
        // Pre-increment counts this failure first. With attempts at 0 or 1 another poll is
        // scheduled, and the failure that brings the count to 3 stops polling.
        if (++transportService.pollAttempts >= 3) {
            // Only the splitting flag is cleared; the service state is left as it was.
            SplitTrackService.splitting = false;
            FirebaseCrashlytics.getInstance().log("SplitTrackService poll transport failures reached cap; pending job retained");
            // Polling stops here; the saved pending job is left in place.
            return;
        }
        transportService.schedulePoll(15000L);
    }
}
