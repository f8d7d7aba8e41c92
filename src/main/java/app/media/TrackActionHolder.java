/*
 * Holds an action type and an optional split result; the result constructor fixes type 11, and the
 * int constructor leaves result null.
 */
package app.media;

import com.zallatix.backtrackit.splittrack.SplitTrackResult;

public final class TrackActionHolder {
    public final int type;
    public SplitTrackResult result;

    public TrackActionHolder(SplitTrackResult result) {
        this.type = 11;
        this.result = result;
    }

    public TrackActionHolder(int type) {
        this.type = type;
    }
}
