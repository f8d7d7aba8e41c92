package com.zallatix.backtrackit.splittrack;

import androidx.annotation.Keep;

/**
 * A server split job still being followed, kept in the preferences (Q1_2.q/z) so the service can
 * pick it up again after a restart.
 */
@Keep
public class PendingServerSplitJob {
    public String jobId;
    public String songTitle;
    public String stems;
    public String image;
    public long startedAtMs;
    public boolean preview;

    public PendingServerSplitJob() {
    }
}
