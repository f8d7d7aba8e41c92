/*
 * Binds a row either to a BackingTrack (viewType 0) or to a Loop (any other type). Track rows show
 * a lock or reward icon for tracks that can't be accessed, the title, the formatted key and album
 * art, and the whole row gets ActionClickListener action 24 with the holder itself. Loop rows show
 * the loop name, the source song title and the start–end range, load art from the loop's song, and
 * use LoopClickListener to select from the row and delete from lockView. item holds the bound
 * track for type 0, while loop rows cast it to the TextView that shows the range.
 */
package app.ui.list;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import analytics.Analytics;
import app.ui.ActionClickListener;
import app.ui.ImageLoadTarget;
import app.ui3.Browser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Loop;

public final class TrackOrLoopViewHolder extends BaseViewHolder {
    public final int viewType;

    public View rowView;
    public ImageView artView;
    public TextView titleView;
    public TextView keyView;
    /**
     * A BackingTrack after a type 0 bind; for other types it must already hold the TextView that
     * shows the loop range.
     */
    public Object item;
    public ImageView lockView;
    /**
     * The ItemListener read by LoopClickListener, held as Object.
     */
    public Object secondaryItem;

    public TrackOrLoopViewHolder(@NonNull View itemView, int type) {
        super(itemView);
        viewType = type;
    }

    @Override
    public void bind(Object data) {
        switch (viewType) {
        case 0:
            TrackOrLoopViewHolder holder = this;
            BackingTrack track = (BackingTrack) data;
            holder.item = track;
            // cover is an alias of artView used for the Glide load below.
            ImageView cover = artView;
            // Show the lock state of tracks that can't be accessed
            if (track.canBeAccessed()) {
                // GONE is set explicitly because a reused holder may have shown the lock for an
                // earlier track.
                lockView.setVisibility(View.GONE);
            } else {
                // Rewardable tracks get the unlock-check icon and others the star, and either way
                // the lock becomes visible.
                if (((BackingTrack) (holder.item)).canBeRewarded) {
                    lockView.setImageResource(R.drawable.ic_lock_open_check);
                    lockView.setVisibility(View.VISIBLE);
                } else {
                    lockView.setImageResource(R.drawable.ic_star);
                    lockView.setVisibility(View.VISIBLE);
                }
            }

            // Set the row click listener
            rowView.setOnClickListener(new ActionClickListener(24, holder));

            // Set the song title view
            String songName = ((BackingTrack) holder.item).getTitle();
            holder.titleView.setText(songName);

            // Set the song key view
            SpannableString writtenKey = Analytics.formatKey(((BackingTrack) holder.item).key,
                    ((BackingTrack) holder.item).bpm, BacktrackitApp.noteNamingConvention,
                    ((BackingTrack) holder.item).key == null || (((BackingTrack) holder.item).key).isEmpty());
            // The last formatKey argument is true when the key is null or empty, and the result is
            // set as a SPANNABLE buffer so its spans are kept.
            holder.keyView.setText(writtenKey, TextView.BufferType.SPANNABLE);

            // Any Glide error is swallowed and the art stays as it was; the placeholder shows as a
            // thumbnail until the album art loads.
            try {
                Glide.with(cover.getContext())
                        .load(((BackingTrack) holder.item).getAlbumArtId())
                        .thumbnail(Glide.with(cover.getContext()).load(R.drawable.ph_btrack_200dp))
                        .into(cover);
            } catch (Exception e) {
            }
            break;

            default:
                Loop loop1 = (Loop) data;
                // A row click selects the loop (action 0); the lockView click set at the end
                // deletes it (action 1).
                rowView.setOnClickListener(
                        new LoopClickListener(this, loop1, 0));
                String songName1 = loop1.name;
                titleView.setText(songName1);
                // songFile must be non-null; in loop rows its title fills the key view.
                String songTitle1 = loop1.songFile.getTitle();
                keyView.setText(songTitle1);
                // Values are joined by plain string concatenation with no time formatting; for
                // example, a start of 12 and an end of 20 gives "12 - 20".
                String loopRange = loop1.start + " - " + loop1.end;
                ((TextView) item).setText(loopRange);
                // BackingTrack sources load art with an ImageLoadTarget(2, artView) listener;
                // other sources load a square of Browser.thumbnailSize through override instead.
                if (loop1.songFile instanceof BackingTrack) {
                    BackingTrack backingTrack1 = (BackingTrack) loop1.songFile;
                    try {
                        Glide.with(artView.getContext())
                                .load(backingTrack1.getAlbumArtId())
                                .thumbnail(Glide.with(artView.getContext()).load(R.drawable.ph_song_78dp))
                                .listener((com.bumptech.glide.request.RequestListener) new ImageLoadTarget(2, artView))
                                .into(artView);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        RequestBuilder request = Glide.with(artView.getContext())
                                .load(loop1.songFile.getAlbumArtId());
                        // override(size, size) sets the target size to a square of thumbnailSize
                        // pixels on each side.
                        int size = Browser.thumbnailSize;
                        ((RequestBuilder) request.override(size, size))
                                .thumbnail(Glide.with(artView.getContext()).load(R.drawable.ph_song_78dp))
                                .into(artView);
                    } catch (Exception e) {
                    }
                }
                // The delete listener goes on lockView, which this branch never hides or shows, so
                // its visibility is left as an earlier bind set it.
                lockView.setOnClickListener(new LoopClickListener
                        (this, loop1, 1));
                break;
        }
    }

    @Override
    public void recycle() {
    }

    private void resetState() {
    }

    private void releaseState() {
    }
}
