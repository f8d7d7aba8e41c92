/*
 * Binds one TrackItem into an album row. It sets the row's margins by position, attaches a click
 * handler, fills the title and a track-count label, and loads the artwork through Glide with a
 * placeholder. The view fields and margin values are public and must be assigned by the creator
 * before bind runs, because the constructor only hands the view to the superclass. recycle does
 * nothing, so every bind overwrites the whole row.
 */
package app.ui.list;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.TrackItem;

import app.homepage.ItemListener;
import app.ui.ImageLoadTarget;
import app.ui.MultiActionClickListener;

public final class AlbumViewHolder extends BaseViewHolder {
    public ImageView artwork;
    public View container;
    public TextView trackCount;
    public ItemListener listener;
    public TextView title;

    public int topMargin;
    public int horizontalMargin;
    public int bottomMargin;

    public AlbumViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Object object) {
        TrackItem browseItem = (TrackItem) object;
        // The cast requires the container's params to be RecyclerView.LayoutParams; any other
        // params type throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) this.container.getLayoutParams();
        // the first item gets a top margin and no bottom margin
        if (browseItem.isFirst) {
            layoutParams.setMargins(this.horizontalMargin, this.topMargin, this.horizontalMargin, 0);
        } else {
            // Later rows use bottomMargin both above and below; with horizontalMargin 16,
            // topMargin 24 and bottomMargin 8, the first row gets 16, 24, 16, 0 and every other
            // row gets 16, 8, 16, 8.
            layoutParams.setMargins(this.horizontalMargin, this.bottomMargin, this.horizontalMargin, this.bottomMargin);
        }
        this.container.setOnClickListener(new MultiActionClickListener(this, 7, browseItem));
        this.title.setText(browseItem.albumName);
        // A count of 1 reads "1 track" and 3 reads "3 tracks"; zero or a negative count clears the
        // label, so a reused row shows no stale count.
        if (browseItem.trackCount > 0) {
            if (browseItem.trackCount == 1) {
                this.trackCount.setText(browseItem.trackCount + " track");
            } else {
                this.trackCount.setText(browseItem.trackCount + " tracks");
            }
        } else {
            this.trackCount.setText("");
        }
        // Any failure building the request, including Uri.parse throwing on a null artUrl, shows
        // the placeholder artwork instead; the row keeps its text.
        try {
            Glide.with(this.artwork.getContext()).load(Uri.parse(browseItem.artUrl)).thumbnail(Glide.with(this.artwork.getContext()).load(R.drawable.ph_album_78dp)).listener((com.bumptech.glide.request.RequestListener) new ImageLoadTarget(1, this)).into(this.artwork);
        } catch (Exception e) {
            Glide.with(this.artwork.getContext()).load(R.drawable.ph_album_78dp).into(this.artwork);
        }
    }
}
