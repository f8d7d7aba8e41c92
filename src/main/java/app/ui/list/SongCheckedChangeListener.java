/*
 * Keeps a SongFile's isChecked flag in step with its row's checkbox and recolors the holder's root
 * view to match. The model is written first, so a later bind of that row restores the same check
 * state.
 */
package app.ui.list;

import android.widget.CompoundButton;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.SongFile;

public final class SongCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SongFileViewHolder holder;
    public final SongFile file;

    public SongCheckedChangeListener(SongFileViewHolder holder, SongFile file) {
        this.holder = holder;
        this.file = file;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SongFileViewHolder holder = this.holder;
        SongFile file = this.file;
        // getClass throws NullPointerException here when holder is null, before the model is
        // changed.
        holder.getClass();
        file.isChecked = z;
        // highlight the row while it is checked
        if (z) {
            holder.rootView.setBackgroundColor(holder.rootView.getContext().getColor(R.color.list_divider_nobg));
        } else {
            holder.rootView.setBackgroundColor(holder.rootView.getContext().getColor(R.color.editor_panel_bg));
        }
    }
}
