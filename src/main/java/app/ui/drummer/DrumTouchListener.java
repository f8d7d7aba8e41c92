/*
 * Handles touches for two callers chosen by kind: kind 0 starts a drag of a track row when its
 * handle is pressed, and any other kind feeds taps into a TapTimer. Both return false, so the view
 * still receives the event.
 */
package app.ui.drummer;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.zallatix.backtrackit.activities.drummer.DrummerActivity;

import tap.TapTimer;

public final class DrumTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DrumTouchListener(int n, Object obj) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            default:
                TapTimer tapTimer = (TapTimer) this.target;
                tapTimer.getClass();
                // Action 1 is ACTION_UP. A gap below 0 or above 300 ms clears enabled before
                // update(), so a tap 450 ms after the last starts afresh while one 200 ms later
                // keeps enabled true; then enabled is set and the tap time stored.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = currentTimeMillis - tapTimer.lastTapTime;
                    if (j < 0 || j > 300) {
                        tapTimer.enabled = false;
                    }
                    tapTimer.update();
                    tapTimer.enabled = true;
                    tapTimer.lastTapTime = System.currentTimeMillis();
                }
                return false;
            case 0:
                TrackViewHolder trackViewHolder = (TrackViewHolder) this.target;
                trackViewHolder.getClass();
                // Action 0 is ACTION_DOWN, so the drag begins as soon as the handle is pressed; a
                // holder without an owner ignores the touch.
                if (motionEvent.getActionMasked() == 0) {
                    DrummerActivity drummerActivity = trackViewHolder.owner;
                    if (drummerActivity != null) {
                        // ItemTouchHelper.startDrag, which the build had inlined here.
                        drummerActivity.touchHelper.startDrag(trackViewHolder);
                    }
                }
                return false;
        }
    }
}
