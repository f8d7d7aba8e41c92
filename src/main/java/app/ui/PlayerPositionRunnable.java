/*
 * Stores a player activity and a start and end position at construction and, when run, passes all
 * three to MusicService.startLoop, so the call can be deferred to whatever runs it.
 */
package app.ui;

import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.service.MusicService;

public final class PlayerPositionRunnable implements Runnable {

    public final PlayerActivity activity;
    public final int fromPosition;
    public final int toPosition;

    public PlayerPositionRunnable(
            PlayerActivity playerActivity, int from, int to) {
        this.activity = playerActivity;
        this.fromPosition = from;
        this.toPosition = to;
    }

    @Override
    public final void run() {
        MusicService.startLoop(
                this.activity, this.fromPosition, this.toPosition);
    }
}
