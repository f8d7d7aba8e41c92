/*
 * Routes a loop-row click to the ItemListener held in the owner's secondaryItem: action 0 selects
 * the loop and any other value deletes it. Both branches do nothing when secondaryItem is null,
 * and a value that is not an ItemListener throws ClassCastException.
 */
package app.ui.list;

import android.view.View;

import app.homepage.ItemListener;
import com.zallatix.backtrackit.objects.Loop;

public final class LoopClickListener implements View.OnClickListener {
    public final int actionType;
    public final Loop loop;
    public final TrackOrLoopViewHolder owner;

    public LoopClickListener(TrackOrLoopViewHolder viewHolder, Loop loop, int actionType) {
        this.actionType = actionType;
        this.owner = viewHolder;
        this.loop = loop;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
        case 0:
            ItemListener listener = (ItemListener) owner.secondaryItem;
            Loop loop = this.loop;
            if (listener != null) {
                listener.onLoopSelected(loop);
            }
            break;
        default:
            ItemListener listener2 = (ItemListener) owner.secondaryItem;
            if (listener2 != null) {
                listener2.onLoopDeleted(this.loop);
            }
            break;
        }
    }
}
