/*
 * Handles the server reply to a request that creates a split job. A successful reply with a job id
 * becomes a PendingServerSplitJob saved through PrefsHolder. The id and the request are then
 * stored on the service, progress is reset to 0, and the first status poll is scheduled 15 seconds
 * out. An unsuccessful reply or a transport failure goes to service.handleError with a message for
 * the user and a technical tag.
 */
package app.media;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import com.google.android.gms.internal.measurement.PrefsHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.activities.vocalremover.ServerStemSeparationModels;
import com.zallatix.backtrackit.splittrack.PendingServerSplitJob;
import com.zallatix.backtrackit.splittrack.SplitTrackRequest;
import com.zallatix.backtrackit.splittrack.SplitTrackService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public final class SplitCreateCallback implements ApiCallback {

    public final SplitTrackService service;
    public final SplitTrackRequest request;

    public SplitCreateCallback(SplitTrackService service, SplitTrackRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse resp) {
        // The body is cast to CreateJobResponse only after it is known to be non-null, and a
        // missing jobId counts as failure.
        if (resp.raw.isSuccessful() && resp.body != null
                && ((ServerStemSeparationModels.CreateJobResponse) resp.body).jobId != null) {
            SplitTrackService svc = service;
            SplitTrackRequest req = request;
            ServerStemSeparationModels.CreateJobResponse created = (ServerStemSeparationModels.CreateJobResponse) resp.body;
            PendingServerSplitJob pending = new PendingServerSplitJob();
            pending.jobId = created.jobId;
            pending.songTitle = req.songTitle;
            pending.stems = req.stems;
            pending.image = req.image;
            pending.startedAtMs = svc.startTimeMs;
            pending.preview = req.preview;
            PrefsHolder.of(svc).savePendingJob(pending);
            svc.jobId = created.jobId;
            svc.currentRequest = req;
            SplitTrackService.updateProgress(0);
            svc.schedulePoll(15000L);
            return;
        }
        // Example: a failed reply with no readable error shows the generic server message and tags
        // it "create_job_unsuccessful:unknown".
        String error = SplitTrackService.readErrorMessage(resp);
        service.handleError(request, error != null ? error : "Sorry, there has been a server issue. Please try again.", "create_job_unsuccessful:" + (error != null ? error : "unknown"));
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
        // The splitting flag is cleared before handleError runs.
        SplitTrackService.splitting = false;
        t.printStackTrace();
        String msg;
        if (t instanceof SocketTimeoutException) {
            msg = "Sorry, couldn't connect to server.\nPlease try again later.";
        } else if (t instanceof ConnectException) {
            msg = "Sorry, couldn't connect to server. Please check your internet connection.";
        } else {
            msg = "Sorry, splitting process couldn't be completed";
        }
        // Example: a ConnectException with message "refused" gives "ConnectException: refused".
        // With no message, the user text follows the class name.
        String technical = t.getClass().getSimpleName() + ": " + (t.getMessage() != null ? t.getMessage() : msg);
        service.handleError(request, msg, technical);
    }
}
