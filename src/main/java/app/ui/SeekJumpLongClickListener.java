/*
 * Handles long presses by moving the player activity's range start or end by 30 units and then
 * applying the new range; action picks the edge and the direction.
 */
package app.ui;

import com.zallatix.backtrackit.activities.PlayerActivity;

public final class SeekJumpLongClickListener
        implements android.view.View.OnLongClickListener {

    /**
     * 0 moves the start back, 1 moves the start forward, 2 moves the end back, and any other value
     * passes 30 to extendRangeEnd.
     */
    public final int action;
    public final PlayerActivity activity;

    public SeekJumpLongClickListener(
            PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override
    public final boolean onLongClick(android.view.View v) {
        PlayerActivity playerActivity = this.activity;
        switch (this.action) {
            case 0: {
                // A move that breaks the limits is skipped, not clamped: start 10 minus 30 is -20,
                // so nothing changes. The start must stay at or above 0, and the two edges at
                // least 2 apart.
                int start = playerActivity.rangeStart - 30;
                if (start >= 0) {
                    playerActivity.rangeStart = start;
                    playerActivity.onRangeStartChanged();
                    playerActivity.applyRange(playerActivity.rangeStart, playerActivity.rangeEnd);
                }
                // Returning false leaves the long press unconsumed, so the view can still deliver
                // its ordinary click on release.
                return false;
            }
            case 1: {
                int start = playerActivity.rangeStart + 30;
                if (start <= playerActivity.rangeEnd - 2) {
                    playerActivity.rangeStart = start;
                    playerActivity.onRangeStartChanged();
                    playerActivity.applyRange(playerActivity.rangeStart, playerActivity.rangeEnd);
                }
                return false;
            }
            case 2: {
                int end = playerActivity.rangeEnd - 30;
                if (end >= playerActivity.rangeStart + 2) {
                    playerActivity.rangeEnd = end;
                    playerActivity.onRangeEndChanged();
                    playerActivity.applyRange(playerActivity.rangeStart, playerActivity.rangeEnd);
                }
                return false;
            }
            default:
                playerActivity.extendRangeEnd(30);
                return false;
        }
    }
}
