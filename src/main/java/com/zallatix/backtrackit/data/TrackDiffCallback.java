/*
 * Compares two track lists for RecyclerView's DiffUtil, so an adapter can apply minimal updates.
 * Callers must set oldItems and newItems before the diff runs. Kind 0 treats items as
 * BackingTrack: the same trackID means the same item, and the same title plus the same
 * canBeAccessed result means unchanged content. Any other kind treats items as
 * InteractiveDrumTrack, matching them by id and comparing name and isEnabled.
 */
package com.zallatix.backtrackit.data;

import androidx.recyclerview.widget.DiffUtil;

import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;

import java.util.ArrayList;

public final class TrackDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are read directly, so a null list throws NullPointerException as soon as DiffUtil
     * asks for its size.
     */
    public ArrayList oldItems;
    public ArrayList newItems;

    public final int kind;

    public TrackDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        switch (kind) {

            case 0:

                BackingTrack oldBackingTrack = (BackingTrack) oldItems.get(oldItemPosition);
                BackingTrack newBackingTrack = (BackingTrack) newItems.get(newItemPosition);

                // Example: a track with the same title whose access flag has flipped counts as
                // changed, so DiffUtil reports a change for that row.
                return oldBackingTrack.getTitle().equals(newBackingTrack.getTitle()) &&
                        oldBackingTrack.canBeAccessed() == newBackingTrack.canBeAccessed();

            default:

                InteractiveDrumTrack oldDrumTrack = (InteractiveDrumTrack) oldItems.get(oldItemPosition);
                InteractiveDrumTrack newDrumTrack = (InteractiveDrumTrack) newItems.get(newItemPosition);

                return oldDrumTrack.name.equals(newDrumTrack.name) &&
                        oldDrumTrack.isEnabled == newDrumTrack.isEnabled;
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        switch (kind) {

            case 0:

                BackingTrack oldBackingTrack = (BackingTrack) oldItems.get(oldItemPosition);
                BackingTrack newBackingTrack = (BackingTrack) newItems.get(newItemPosition);
                // equals is called on the old item's trackID, so a null trackID there throws.
                return oldBackingTrack.trackID.equals(newBackingTrack.trackID);

            default:

                InteractiveDrumTrack oldDrumTrack = (InteractiveDrumTrack) oldItems.get(oldItemPosition);
                InteractiveDrumTrack newDrumTrack = (InteractiveDrumTrack) newItems.get(newItemPosition);
                // Identity depends on id alone, so a renamed drum track is reported as changed
                // rather than as removed and re-inserted.
                return oldDrumTrack.id.equals(newDrumTrack.id);
        }
    }

    @Override
    public final int getNewListSize() {

        switch (kind) {

            case 0:
                return newItems.size();
            default:
                return  newItems.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (kind) {

            case 0:
                return oldItems.size();
            default:
                return  oldItems.size();
        }
    }
}
