/*
 * Handles clicks by moving the player activity's range start or end by one unit and applying the
 * new range; action chooses the edge and direction, as in the 30-unit long-press handler.
 */
package app.ui;

import com.zallatix.backtrackit.activities.PlayerActivity;

public final class SeekStepClickListener
        implements android.view.View.OnClickListener {

    /**
     * 0 moves the start back, 1 moves it forward, 2 moves the end back, and any other value passes
     * 1 to extendRangeEnd.
     */
    public final int action;
    public final PlayerActivity activity;

    public SeekStepClickListener(
            PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(android.view.View v) {
        PlayerActivity playerActivity = this.activity;
        switch (this.action) {
            case 0: {
                int start = playerActivity.rangeStart - 1;
                if (start >= 0) {
                    playerActivity.rangeStart = start;
                    playerActivity.onRangeStartChanged();
                    playerActivity.applyRange(playerActivity.rangeStart, playerActivity.rangeEnd);
                }
                return;
            }
            case 1: {
                int start = playerActivity.rangeStart + 1;
                // The start may rise only while it stays at least 2 below the end: with end 50,
                // start 47 becomes 48, but 48 would become 49 and is refused.
                if (start <= playerActivity.rangeEnd - 2) {
                    playerActivity.rangeStart = start;
                    playerActivity.onRangeStartChanged();
                    playerActivity.applyRange(playerActivity.rangeStart, playerActivity.rangeEnd);
                }
                return;
            }
            case 2: {
                int end = playerActivity.rangeEnd - 1;
                // The end may fall only to 2 above the start, and a start at 0 cannot go lower; a
                // refused step changes nothing and skips applyRange.
                if (end >= playerActivity.rangeStart + 2) {
                    playerActivity.rangeEnd = end;
                    playerActivity.onRangeEndChanged();
                    playerActivity.applyRange(playerActivity.rangeStart, playerActivity.rangeEnd);
                }
                return;
            }
            default:
                playerActivity.extendRangeEnd(1);
                return;
        }
    }
}
