/*
 * Holds the views of one track row and wires them on bind: the title, a drag handle that starts a
 * drag through owner, a duplicate button and a row click that act through drummer, and a
 * background tinted when highlighted. Fresh listeners are made on every bind, so each captures the
 * item now shown; recycle does nothing.
 */
package app.ui.drummer;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.drummer.DrummerActivity;

import app.ui.list.BaseViewHolder;
import touch.ItemTouchViewHolder;

public final class TrackViewHolder extends BaseViewHolder implements ItemTouchViewHolder {
    public final ImageView dragHandle;
    public final ImageView duplicateButton;
    public final DrummerActivity drummer;
    public final int highlightColor;
    public final DrummerActivity owner;
    public final TextView titleView;

    public TrackViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, DrummerActivity drummerActivity, DrummerActivity drummerActivity2) {
        super(layoutInflater.inflate(R.layout.list_item_track, viewGroup, false));
        this.titleView = (TextView) this.itemView.findViewById(R.id.track_title);
        this.dragHandle = (ImageView) this.itemView.findViewById(R.id.drag_handle);
        this.duplicateButton = (ImageView) this.itemView.findViewById(R.id.duplicate_button);
        this.drummer = drummerActivity;
        this.owner = drummerActivity2;
        // The highlight color is resolved once per holder rather than on every bind.
        this.highlightColor = this.itemView.getContext().getColor(R.color.colorLightBlue);
    }

    @Override
    public final void bind(Object object) {
        DrumTrackItem drumTrackItem = (DrumTrackItem) object;
        String trackTitle = drumTrackItem.title;
        this.titleView.setText(trackTitle);
        this.dragHandle.setOnTouchListener(new DrumTouchListener(0, this));
        this.duplicateButton.setOnClickListener(new ItemClickListener(this, drumTrackItem, 0));
        boolean highlighted = drumTrackItem.highlighted;
        // A background of 0 is fully transparent; because it is set on every bind, a recycled row
        // never keeps a stale highlight.
        this.itemView.setBackgroundColor(highlighted ? this.highlightColor : 0);
        this.itemView.setOnClickListener(new ItemClickListener(this, drumTrackItem, 1));
    }

    @Override
    public final void recycle() {
    }
}
