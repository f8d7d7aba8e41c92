package app.media;

import com.zallatix.backtrackit.splittrack.SplitTrackResult;

/**
 * Posted on the event bus when a split is finished and saved; the result may be null.
 */
public final class SplitTrackFinishedEvent {
    public final SplitTrackResult result;

    public SplitTrackFinishedEvent(SplitTrackResult result) {
        this.result = result;
    }
}
