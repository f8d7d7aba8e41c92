package com.akexorcist.roundcornerprogressbar.common;

import com.zallatix.backtrackit.data.BTracksListActivity;

/**
 * A Runnable whose work is picked by kind, kept under the library name the minified build gave
 * it. Kind 2 refreshes a track list after a purchase; kind 13 answers an ads web-view request,
 * which the ads stand-in never makes use of; kind 12 is SplitTrackService's job poll. Other kinds
 * are not written yet and fail loudly.
 */
public final class f_2 implements Runnable {

    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // A purchase unlocks every track: the banner goes away and the rows redraw.
                BTracksListActivity activity = (BTracksListActivity) target;
                activity.updateUnlockBanner();
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 12: {
                // SplitTrackService's job poll: one status request, answered by SplitPollCallback
                // (which schedules the next poll).
                com.zallatix.backtrackit.splittrack.SplitTrackService service = (com.zallatix.backtrackit.splittrack.SplitTrackService) target;
                if (service.jobId == null) {
                    return;
                }
                service.pollCall = ((retrofit2.Retrofit) app.handlers.MultiTypeHandler.getInstance().payload)
                        .create(com.zallatix.backtrackit.activities.vocalremover.StemSeparationApi.class).getJobStatus(service.jobId);
                service.pollCall.enqueue(new app.media.SplitPollCallback(service));
                return;
            }
            case 13:
                // The ads stand-in loads nothing, so there is no one to tell.
                return;
            default:
                throw new IllegalStateException("f_2 kind " + kind + " is not written yet");
        }
    }
}
