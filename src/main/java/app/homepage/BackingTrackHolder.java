/*
 * Feeds a banner pager with one page per BackingTrack in items. onCreateViewHolder inflates
 * row_banner and looks up every view once per holder. onBindViewHolder fills those views from the
 * track at that position and wires the taps. Pages react to taps only while headerData is an
 * ItemListener.
 */
package app.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTrack;

import java.util.List;

import analytics.Analytics;

/**
 * Adapter of a home banner pager: one page per backing track, showing its art, title and key. A tap
 * on a page opens the track through the listener held in headerData.
 */
public final class BackingTrackHolder extends RecyclerView.Adapter<BannerViewHolder> {
    /**
     * A null list counts as zero pages. Each element is cast to BackingTrack when bound.
     */
    public List items;
    public Object headerData;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the page itself.
        View v = N_2.j(parent, R.layout.row_banner, parent, false);
        BannerViewHolder holder = new BannerViewHolder(v);
        holder.artImage = v.findViewById(R.id.image_art);
        holder.backgroundView = v.findViewById(R.id.layout_background);
        holder.titleView = v.findViewById(R.id.text_title);
        holder.subtitleView = v.findViewById(R.id.text_subtitle);
        holder.artView = v.findViewById(R.id.cardview_album_art);
        holder.trackTitleView = v.findViewById(R.id.txt_track_title);
        holder.keyView = v.findViewById(R.id.txt_track_key);
        holder.clickView = v.findViewById(R.id.card_album);
        return holder;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        BackingTrack track = (BackingTrack) items.get(position);
        holder.titleView.setText(track.getTitle());
        holder.subtitleView.setText(track.description);
        holder.trackTitleView.setText(track.getTitle());
        // The last argument is true when the track's key is null or empty. SPANNABLE keeps the
        // text as a styleable span.
        holder.keyView.setText(Analytics.formatKeyBpm(track.key, track.bpm, BacktrackitApp.noteNamingConvention, track.key == null || track.key.isEmpty()), TextView.BufferType.SPANNABLE);
        // The placeholder drawable is shown as a thumbnail until the album art arrives.
        Glide.with(holder.artImage.getContext())
                .load(track.getAlbumArtId())
                .thumbnail(Glide.with(holder.artImage.getContext()).load(R.drawable.ph_btrack_200dp))
                .into(holder.artImage);
        if (headerData instanceof ItemListener) {
            ItemListener listener = (ItemListener) headerData;
            // Both the card and the whole page hand this page's track to the same listener method.
            holder.clickView.setOnClickListener(v -> listener.onTrackRemoved(track));
            holder.itemView.setOnClickListener(v -> listener.onTrackRemoved(track));
        } else {
            // Clearing both listeners stops a recycled page from keeping a tap handler bound to an
            // earlier track.
            holder.clickView.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }
}
