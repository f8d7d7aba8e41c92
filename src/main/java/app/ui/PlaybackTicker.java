/*
 * Runnable with four jobs chosen by kind, each acting on a BaseNotesActivity. Kind 0 copies the
 * pager's measured height to the bottom spacer, and kind 1 is the playback tick that re-posts
 * itself every 50 ms. Kind 2 hides the controls after the timeout, and any other value sets the
 * controls GONE once the hide animation ends.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import analytics.MessageHelper;
import com.zallatix.backtrackit.seekbar.CrystalSeekbar;

import java.util.Locale;

public final class PlaybackTicker implements Runnable {
    public final int kind;
    public final BaseNotesActivity owner;

    public PlaybackTicker(BaseNotesActivity chordActivity, int i) {
        this.kind = i;
        this.owner = chordActivity;
    }

    @Override
    public final void run() {
        BaseNotesActivity chordActivity = this.owner;
        switch (this.kind) {
            case 0:
                chordActivity.bottomView.getLayoutParams().height = chordActivity.recyclerView.getMeasuredHeight();
                return;
            case 1:
                try {
                    double[] times = chordActivity.chordTimes;
                    // Whole seconds plus timeOffset: 12345 ms gives 12 + 1.1 = 13.1, so a chord
                    // starting at 13 s is already current.
                    double position = ((int) (chordActivity.playerController.getPosition() / 1000)) + chordActivity.timeOffset;
                    int[] intervals = MessageHelper.intervals;
                    // Binary search for the chord that matches the current playback position
                    int length = times.length - 1;
                    int i = 0;
                    while (true) {
                        // Without an exact match, i ends as the last index whose time is at or
                        // before position. For times {0,4,8}, position 5 gives 1 and position 9
                        // gives 2. Empty times, or a position before the first chord, give -1.
                        if (i > length) {
                            i--;
                            break;
                        }
                        int mid = (i + length) / 2;
                        double d = times[mid];
                        if (position > d) {
                            i = mid + 1;
                        } else if (position < d) {
                            length = mid - 1;
                        } else {
                            i = mid;
                            break;
                        }
                    }
                    // The pager is only focused, scrolled and redrawn when the index changes, not
                    // on every 50 ms tick.
                    if (chordActivity.lastChordIndex != i) {
                        chordActivity.recyclerView.requestFocus();
                        chordActivity.chordAdapter.selectedIndex = i;
                        chordActivity.scrollToChord(i);
                        chordActivity.currentIndex = i;
                        chordActivity.recyclerView.l0(i);
                        chordActivity.chordAdapter.notifyDataSetChanged();
                    }
                    chordActivity.lastChordIndex = i;
                    CrystalSeekbar durationSeekbar = chordActivity.seekbar;
                    long cachedDuration = chordActivity.playerController.getCachedDuration();
                    // The maximum is set from the cached duration on every tick.
                    durationSeekbar.absoluteMaxValue = cachedDuration;
                    durationSeekbar.maxValue = cachedDuration;
                    CrystalSeekbar positionSeekbar = chordActivity.seekbar;
                    positionSeekbar.currentValue = chordActivity.playerController.getPosition();
                    positionSeekbar.refresh();
                    long positionSeconds = chordActivity.playerController.getPosition() / 1000;
                    // Shown as mm:ss from whole seconds: 125000 ms gives 125 s, 125 / 60 = 2 and
                    // 125 % 60 = 5, so "02:05". Locale.US fixes the digit format.
                    chordActivity.currentTimeText.setText(String.format(Locale.US, "%02d:%02d", new Object[]{Long.valueOf(positionSeconds / 60), Long.valueOf(positionSeconds % 60)}));
                    long durationSeconds = chordActivity.playerController.getCachedDuration() / 1000;
                    chordActivity.totalTimeText.setText(String.format(Locale.US, "%02d:%02d", new Object[]{Long.valueOf(durationSeconds / 60), Long.valueOf(durationSeconds % 60)}));
                } catch (Exception e) {
                }
                // The re-post sits outside the try, so the loop keeps running after a failed tick
                // until removeCallbacks on seekHandler stops it.
                chordActivity.seekHandler.postDelayed(this, 50);
                return;
            case 2:
                // Pinned controls put off hiding by another 8 seconds instead of sliding away.
                if (chordActivity.controlsPinned) {
                    chordActivity.hideHandler.postDelayed(chordActivity.hideRunnable, 8000);
                    return;
                } else {
                    // Slides the controls down by their own height, then kind 3 sets them GONE.
                    chordActivity.controlsView.animate().translationY((float) chordActivity.controlsView.getHeight()).withEndAction(new PlaybackTicker(chordActivity, 3)).alpha(1.0f);
                    return;
                }
            default:
                chordActivity.controlsView.setVisibility(View.GONE);
                return;
        }
    }
}
