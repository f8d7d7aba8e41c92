/*
 * Feeds one Section's data list into a RecyclerView and picks a view holder from each item's
 * runtime class. getItemViewType maps the class, and for genres also the section's display type,
 * to a numeric code. onCreateViewHolder builds the holder for that code and sizes its artwork from
 * the width given at construction. onBindViewHolder then passes the item to that holder's bind.
 * The ItemListener given to the constructor is handed to every holder so clicks are reported back.
 */
package app.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.N_2;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.BackingTrackPerformance;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTracksPlaylist;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.LoopItem;
import com.zallatix.backtrackit.objects.Musician;
import com.zallatix.backtrackit.objects.Section;

import java.util.List;

import app.media.TrackViewHolder;
import app.ui.list.BaseViewHolder;
import app.ui.list.ListItemViewHolder;
import app.ui.list.NativeAdViewHolder;
import app.ui.list.SectionFooterViewHolder;
import app.ui.list.TrackOrLoopViewHolder;
import app.ui3.Browser;

public final class SectionAdapter extends RecyclerView.Adapter {
    public final List items;
    /**
     * Stored as Object. It is cast back to ItemListener where a holder constructor needs that
     * type, and assigned uncast to the hand-built track and playlist holders.
     */
    public final Object listener;
    public final Section section;
    public final int width;

    public SectionAdapter(Section section, ItemListener itemListener, int i) {
        this.section = section;
        this.listener = itemListener;
        // Keeps a reference to the section's own list rather than a copy, so this adapter sees
        // later changes made to that list object.
        this.items = section.data;
        // Width used when sizing thumbnails; view holders receive it unchanged.
        this.width = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.items;
        // A section with no data list shows zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        List list = this.items;
        // Checks run in order and the first match wins: BackingTrack gives 5, Genre 6 or 4,
        // LoopItem 13, Musician 7, BackingTrackPerformance 8, BackingTracksPlaylist 9, and any
        // other object -1.
        if (list.get(i) instanceof BackingTrack) {
            return 5;
        }
        if (list.get(i) instanceof Genre) {
            // Genres in a section whose displayType is "carousel" get code 6. Any other display
            // type, including null, gives 4, because equals on the literal is false for null.
            if ("carousel".equals(this.section.displayType)) {
                return 6;
            }
            return 4;
        } else if (list.get(i) instanceof LoopItem) {
            return 13;
        } else {
            if (list.get(i) instanceof Musician) {
                return 7;
            }
            if (list.get(i) instanceof BackingTrackPerformance) {
                return 8;
            }
            if (list.get(i) instanceof BackingTracksPlaylist) {
                return 9;
            }
            return -1;
        }
    }

    /**
     * The cast assumes every holder built by onCreateViewHolder is a BaseViewHolder, whose bind
     * fills the row from the item at this position.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((BaseViewHolder) holder).bind(this.items.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object listener = this.listener;
        // Code 13, used for LoopItem, gets an ad-section holder; every other code goes through the
        // switch below.
        if (i != 13) {
            int width = this.width;
            switch (i) {
                case 4:
                    return new ListItemViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup, (ItemListener) listener, R.layout.fragment_category_thumbnail, width);
                case 5:
                    // Track rows are inflated from list_track_item and have their fields wired by
                    // hand, with the listener stored as secondaryItem.
                    View trackView = N_2.j(viewGroup, R.layout.list_track_item, viewGroup, false);
                    TrackOrLoopViewHolder trackOrLoopViewHolder = new TrackOrLoopViewHolder(trackView, 0);
                    trackOrLoopViewHolder.secondaryItem = listener;
                    trackOrLoopViewHolder.titleView = (TextView) trackOrLoopViewHolder.itemView.findViewById(R.id.track_title);
                    TextView textView = (TextView) trackOrLoopViewHolder.itemView.findViewById(R.id.subtitle);
                    trackOrLoopViewHolder.artView = (ImageView) trackOrLoopViewHolder.itemView.findViewById(R.id.thumbnail);
                    trackOrLoopViewHolder.keyView = (TextView) trackOrLoopViewHolder.itemView.findViewById(R.id.track_key);
                    trackOrLoopViewHolder.rowView = trackOrLoopViewHolder.itemView.findViewById(R.id.download_button);
                    trackOrLoopViewHolder.lockView = (ImageView) trackOrLoopViewHolder.itemView.findViewById(R.id.lock);
                    ViewGroup.LayoutParams layoutParams = trackOrLoopViewHolder.artView.getLayoutParams();
                    // Track art is square: width / 2.4 / Browser.trackArtDivisor, truncated to
                    // int. For example, width 1080 with a divisor of 1 gives 450 pixels on each
                    // side.
                    layoutParams.height = (int) (((double) width) / 2.4d / Browser.trackArtDivisor);
                    layoutParams.width = (int) (((double) width) / 2.4d / Browser.trackArtDivisor);
                    trackOrLoopViewHolder.artView.setLayoutParams(layoutParams);
                    return trackOrLoopViewHolder;
                case 6:
                    // Carousel genres use the second thumbnail layout, held by a
                    // SectionFooterViewHolder.
                    return new SectionFooterViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup, (ItemListener) listener, R.layout.fragment_category_thumbnail2, width);
                case 7:
                    // Musicians use the ListItemViewHolder constructor that takes no layout
                    // argument.
                    return new ListItemViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup, (ItemListener) listener, width);
                case 8:
                    return new TrackViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup, (ItemListener) listener, width);
                case 9:
                    // Playlist rows are also wired by hand; the listener is stored as the holder's
                    // listener field.
                    View playlistView = N_2.j(viewGroup, R.layout.list_item_category_thumbnail, viewGroup, false);
                    ListItemViewHolder listItemViewHolder2 = new ListItemViewHolder(playlistView, 1);
                    listItemViewHolder2.listener = listener;
                    listItemViewHolder2.titleView = (TextView) listItemViewHolder2.itemView.findViewById(2131363137);
                    ImageView imageView = (ImageView) listItemViewHolder2.itemView.findViewById(R.id.thumbnail);
                    listItemViewHolder2.imageView = imageView;
                    listItemViewHolder2.subtitleView = (TextView) listItemViewHolder2.itemView.findViewById(2131363013);
                    listItemViewHolder2.actionView = listItemViewHolder2.itemView.findViewById(R.id.download_button);
                    ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
                    // Playlist art is square: width / 1.7 / Browser.playlistArtDivisor. With width
                    // 1080 and a divisor of 1, that is 635.29, truncated to 635 pixels.
                    layoutParams2.height = (int) (((double) width) / 1.7d / Browser.playlistArtDivisor);
                    layoutParams2.width = (int) (((double) width) / 1.7d / Browser.playlistArtDivisor);
                    imageView.setLayoutParams(layoutParams2);
                    return listItemViewHolder2;
            }
        } else {
            return new NativeAdViewHolder(R.layout.list_item_ad_section, LayoutInflater.from(viewGroup.getContext()), viewGroup);
        }
        return null;
    }
}
