/*
 * Forwards a click on a split-track result to the holder's callback as an ItemListener, choosing
 * the callback method by action. A null callback makes the click do nothing.
 */
package app.media;

import android.view.View;

import app.homepage.ItemListener;

import com.zallatix.backtrackit.splittrack.SplitTrackResult;

public final class ResultClickListener implements View.OnClickListener {
    public final int action; // 0 = onSplitResultReady, otherwise onSplitTrackSaved
    public final TrackViewHolder holder;
    public final SplitTrackResult result;
    public ResultClickListener(TrackViewHolder holder, SplitTrackResult result, int action) {
        this.action = action;
        this.holder = holder;
        this.result = result;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // The callback is read at click time, so a callback assigned to the holder after
                // this listener was made is still used.
                ItemListener cb = (ItemListener) this.holder.callback;
                if (cb != null) cb.onSplitResultReady(result);
                break;
            }
            default: {
                ItemListener cb = (ItemListener) this.holder.callback;
                if (cb != null) cb.onSplitTrackSaved(result);
                break;
            }
        }
    }
}
