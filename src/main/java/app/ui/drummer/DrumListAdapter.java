/*
 * Backs two RecyclerView lists chosen by mode. Mode 0 is the drummer's track list: items holds
 * DrumTrackItem rows, owner is the DrummerActivity, and drag moves and swipe dismissals arrive
 * through ItemTouchAdapter. Other modes show selectable feature chips: items holds strings,
 * selection is a HashSet of chosen strings, animatedPositions a HashSet of positions already
 * animated, and owner the DelegatingCallback for clicks.
 */
package app.ui.drummer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.ViewInflater;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.drummer.DrummerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import analytics.DispatchTask;
import app.onboarding.FeatureViewHolder;
import app.ui.MultiClickListener;
import app.ui.list.BaseViewHolder;
import app.ui.list.TextFilter;
import shift.DelegatingCallback;
import touch.ItemTouchAdapter;

public final class DrumListAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    /**
     * Fixed at construction; 0 selects the track list, any other value the chip list.
     */
    public final int mode;
    public ArrayList items;
    public Object owner;
    public Object animatedPositions;
    public Object selection;

    @Override
    public void onItemDismiss(int n) {
        this.items.remove(n);
        DrummerActivity drummerActivity = (DrummerActivity) this.owner;
        drummerActivity.updateTrackStates(false);
        drummerActivity.player.mediaSource.removeMediaSource(n);
        this.notifyItemRemoved(n);
    }

    @Override
    public void onItemMove(int n, int n2) {
        Collections.swap(this.items, n, n2);
        DrummerActivity drummerActivity = (DrummerActivity) this.owner;
        drummerActivity.handler.removeCallbacksAndMessages(null);
        drummerActivity.handler.postDelayed(new DispatchTask(13, drummerActivity), 1000L);
        this.notifyItemMoved(n, n2);
    }

    @Override
    public final int getItemCount() {
        // Mode 0 treats a null list as empty; other modes need items set before the first count.
        switch (this.mode) {
            case 0:
                return this.items != null ? this.items.size() : 0;
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int n) {
        switch (this.mode) {
            case 0:
                // Only DrumTrackItem rows get type 25, the one type onCreateViewHolder builds; any
                // other object gets -1 and a null holder.
                return this.items.get(n) instanceof DrumTrackItem ? 25 : -1;
            default:
                return super.getItemViewType(n);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        switch (this.mode) {
            case 0:
                 {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                    holder.itemView.setTag(2131362914, n);

                    int numItems = items != null ? items.size() : 0;
                    TextFilter filter = null;
                    // A null list or an out-of-range position binds null instead of throwing.
                    if (items != null && (n >= 0 && n < numItems)) {
                        filter = (TextFilter) items.get(n);
                    }

                    baseViewHolder.bind(filter);
                    break;
                }

            default:
                {
                    FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
                    String feature = (String) this.items.get(n);
                    // Selection is looked up by the chip string, so equal strings share one
                    // selected state.
                    boolean isSelected = ((HashSet) this.selection).contains(feature);
                    
                    viewHolder.label.setText(feature);
                    
                    // Only the background drawable differs between states; both branches set the
                    // same text color.
                    if (isSelected) {
                        viewHolder.label.setBackgroundResource(R.drawable.onboarding_chip_selected);
                        viewHolder.label.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.text));
                    } else {
                        viewHolder.label.setBackgroundResource(R.drawable.onboarding_chip_unselected);
                        viewHolder.label.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.text));
                    }
                    
                    // Set click listener
                    viewHolder.itemView.setOnClickListener(new MultiClickListener(viewHolder, 10, (DelegatingCallback) this.owner));
                    
                    // Animate each position only the first time it is bound
                    if (!((HashSet) this.animatedPositions).contains(n)) {
                        ((HashSet) this.animatedPositions).add(n);
                        
                        // The delay grows 50 ms per position, so position 4 starts 200 ms after
                        // binding and chips cascade in, each over 300 ms.
                        viewHolder.itemView.setAlpha(0f);
                        viewHolder.itemView.setScaleX(0f);
                        viewHolder.itemView.setScaleY(0f);
                        
                        viewHolder.itemView.animate()
                                .alpha(1f)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(300)
                                .setStartDelay((long) (n * 50))
                                .start();
                    } else {
                        // Reset alpha and scale for recycled views that were already animated
                        viewHolder.itemView.setAlpha(1f);
                        viewHolder.itemView.setScaleX(1f);
                        viewHolder.itemView.setScaleY(1f);
                    }
                    break;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        switch (this.mode) {
            case 0:
                if (n == 25) {
                    // In mode 0, animatedPositions becomes the holder's drummer for row clicks and
                    // selection its owner for drag starts.
                    return new TrackViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup, (DrummerActivity) this.animatedPositions, (DrummerActivity) this.selection);
                }
                return null;
            default:
                View view = ViewInflater.inflate(viewGroup, R.layout.chip_onboarding_feature, viewGroup, false);
                FeatureViewHolder viewHolder = new FeatureViewHolder(view);
                // The chip layout's root view is itself the TextView used as the label.
                viewHolder.label = (TextView) view;
                return viewHolder;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 0:
                 {
                    BaseViewHolder viewHolder = (BaseViewHolder) holder;
                    super.onViewDetachedFromWindow(viewHolder);
                    // The holder's recycle hook runs each time a row leaves the window, after the
                    // framework's own handling.
                    viewHolder.recycle();
                }
                break;

            default:
                super.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * items, owner, animatedPositions and selection start null and must be assigned to the types
     * the mode expects before the list binds.
     */
    public DrumListAdapter(int n) {
        super();
        this.mode = n;
    }
}
