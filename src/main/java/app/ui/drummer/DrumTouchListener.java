package app.ui.drummer;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.zallatix.backtrackit.activities.drummer.DrummerActivity;

import tap.TapTimer;
import touch.ItemTouchUi;

/**
 * Kind 0 starts a drag from a TrackViewHolder's handle; any other kind feeds taps to a TapTimer.
 * target must match the kind or the cast throws.
 */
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
                // Action 1 is ACTION_UP. A gap over 300 ms, or a negative one after a clock
                // change, disables the timer for this update; taps 250 ms apart keep it enabled.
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
                // Returning false leaves the event unconsumed, so the view still handles it.
                return false;
            case 0:
                TrackViewHolder trackViewHolder = (TrackViewHolder) this.target;
                trackViewHolder.getClass();
                // The drag starts on ACTION_DOWN on the handle, without waiting for a long press.
                if (motionEvent.getActionMasked() == 0) {
                    DrummerActivity drummerActivity = trackViewHolder.owner;
                    if (drummerActivity != null) {
                        ItemTouchHelper helper = drummerActivity.touchHelper;
                        ItemTouchUi itemTouchUi = helper.mCallback;
                        View recyclerView = helper.mRecyclerView;
                        itemTouchUi.getClass();
                        // the drag flags sit in the bits of 0xff0000
                        if ((ItemTouchHelper.Callback.convertToAbsoluteDirection(208947, recyclerView.getLayoutDirection()) & 16711680) != 0) {
                            if (trackViewHolder.itemView.getParent() != helper.mRecyclerView) {
                                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                            } else {
                                // Recycle the previous tracker before obtaining a new one so the
                                // pooled instance is returned.
                                VelocityTracker velocityTracker = helper.mVelocityTracker;
                                if (velocityTracker != null) {
                                    velocityTracker.recycle();
                                }
                                helper.mVelocityTracker = VelocityTracker.obtain();
                                // Drag offsets restart at zero for the new drag.
                                helper.mDy = 0.0f;
                                helper.mDx = 0.0f;
                                helper.select(trackViewHolder, 2);
                            }
                        } else {
                            Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                        }
                    }
                }
                return false;
        }
    }
}
