/*
 * Binds one of several item kinds into a row, chosen by type: 0 a BannerItem, 1 and 2 a
 * BackingTracksPlaylist, 3 a PlaceholderTrack, 4 a Genre, and 5 or any other value a Musician. The
 * generic Object fields hold whatever each type needs, so their runtime classes differ by type;
 * for type 3, imageView holds a Handler and actionView holds the runnable posted on it. bind casts
 * the incoming object and these fields to the classes its case expects. recycle undoes only the
 * type 3 post.
 */
package app.ui.list;

import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTracksPlaylist;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.Musician;
import com.zallatix.backtrackit.objects.PlaceholderTrack;

import app.ui3.Browser;
import app.homepage.ItemListener;
import no.nordicsemi.android.support.v18.scanner.MultiTaskRunnable;
import app.ui.ActionClickListener;
import app.ui.ClickDispatcher;

public class ListItemViewHolder extends BaseViewHolder {
    public Object item;
    public Object listener;
    public Object actionView;
    public TextView titleView;
    public Object subtitleView;
    // selects which kind of item this holder binds
    public final int type;
    public Object imageView;

    private final void unbindViews() {

    }

    private final void cancelPendingLoads() {

    }

    private final void clearListeners() {

    }

    private void releaseResources() {

    }

    /**
     * This constructor sets only type; every view and state field must be assigned by the caller
     * before bind, which casts them without checks.
     */
    public ListItemViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
    }

    /**
     * For type 4, the image width is screenWidth / 2.5 / Browser.density and the height is 0.625
     * of that width; with screenWidth 1080 and density 3.0, the image is 144 wide and 90 high.
     */
    public ListItemViewHolder(LayoutInflater inflater, ViewGroup container, ItemListener listener, int resourceId, int screenWidth) {
        super(inflater.inflate(resourceId, container, false));
        this.type = 4;
        this.listener = listener;
        this.titleView = itemView.findViewById(2131363137);
        this.actionView = itemView.findViewById(R.id.genreRootLayout);
        this.imageView = itemView.findViewById(R.id.genreImageView);
        this.subtitleView = itemView.findViewById(2131363131);
        ViewGroup.LayoutParams params = ((View)this.imageView).getLayoutParams();
        params.width = (int)(screenWidth / 2.5 / Browser.density);
        params.height = (int)(params.width * 0.625);
        ((View)this.imageView).setLayoutParams(params);
    }

    /**
     * Type 5 uses the same width formula for a square image, so screenWidth 1080 and density 3.0
     * give 144 by 144.
     */
    public ListItemViewHolder(LayoutInflater inflater, ViewGroup container, ItemListener listener, int screenWidth) {
        super(inflater.inflate(R.layout.item_show_all_btn, container, false));
        this.type = 5;
        this.listener = listener;
        this.actionView = itemView.findViewById(R.id.genreRootLayout);
        this.titleView = itemView.findViewById(2131362951);
        this.subtitleView = itemView.findViewById(2131362894);
        this.imageView = itemView.findViewById(R.id.genreImageView);
        ViewGroup.LayoutParams params = ((View)this.imageView).getLayoutParams();
        params.height = (int)(screenWidth / 2.5 / Browser.density);
        params.width = params.height;
        ((View)this.imageView).setLayoutParams(params);
    }

    @Override
    public void recycle() {
        // Only type 3 removes its posted runnable from the handler, so the runnable does not run
        // after the row is reused; all other cases do nothing.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                ((Handler)this.imageView).removeCallbacks((MultiTaskRunnable)this.actionView);
                break;
            default:
                return;
        }
    }

    @Override
    public void bind(Object object) {
        // Each case casts object to the class for its type, so an object of another class throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                BannerItem bannerItem = (BannerItem) object;
                this.item = bannerItem;
                ((View)this.actionView).setOnClickListener(new ClickDispatcher(20, this));
                ((RequestBuilder) Glide.with(((View)this.actionView).getContext()).load(Uri.parse(((BannerItem) this.item).albumArtId)).override(Browser.imageSize, Browser.imageSize)).thumbnail(Glide.with(((ImageView)this.imageView).getContext()).load(R.drawable.ph_artist)).into((ImageView)this.imageView);
                // A null name leaves the title from the previous bind in place. The count below
                // always overwrites the subtitle: 1 gives "1 track", 4 gives "4 tracks", and 0 or
                // less clears it.
                if (((BannerItem) this.item).name != null) {
                    this.titleView.setText(((BannerItem) this.item).name);
                }
                if (((BannerItem) this.item).songCount > 0) {
                    if (((BannerItem) this.item).songCount == 1) {
                        ((TextView)this.subtitleView).setText(((BannerItem) this.item).songCount + " track");
                        return;
                    } else {
                        ((TextView)this.subtitleView).setText(((BannerItem) this.item).songCount + " tracks");
                        return;
                    }
                }
                ((TextView)this.subtitleView).setText("");
                return;
            // Playlist cases 1 and 2 bind the same way, except for the click code passed to
            // ActionClickListener.
            case 1:
                this.item = (BackingTracksPlaylist) object;
                ((View)this.actionView).setOnClickListener(new ActionClickListener(25, this));
                this.titleView.setText(((BackingTracksPlaylist) this.item).getTitle());
                ((TextView)this.subtitleView).setText(((BackingTracksPlaylist) this.item).getSubtitle());
                Glide.with(((ImageView) this.imageView).getContext()).load(((BackingTracksPlaylist) this.item).getImageUrl()).thumbnail(Glide.with(((ImageView) this.imageView).getContext()).load(R.drawable.ph_album_78dp)).into((ImageView) this.imageView);
                return;
            case 2:
                this.item = (BackingTracksPlaylist) object;
                ((View)this.actionView).setOnClickListener(new ActionClickListener(26, this));
                this.titleView.setText(((BackingTracksPlaylist) this.item).getTitle());
                ((TextView)this.subtitleView).setText(((BackingTracksPlaylist) this.item).getSubtitle());
                Glide.with(((ImageView) this.imageView).getContext()).load(((BackingTracksPlaylist) this.item).getImageUrl()).thumbnail(Glide.with(((ImageView) this.imageView).getContext()).load(R.drawable.ph_album_78dp)).into((ImageView) this.imageView);
                return;
            // The subtitleView field is replaced by the placeholder's content. The runnable posted
            // here stays queued until recycle removes it. item must already hold a ProgressBar,
            // which is made unfocusable.
            case 3:
                this.subtitleView = ((PlaceholderTrack) object).content;
                this.titleView.setOnClickListener(new ClickDispatcher(21, this));
                ((Handler)this.imageView).post((MultiTaskRunnable)this.actionView);
                ((ProgressBar)this.item).setFocusable(false);
                return;
            // A null genre name throws NullPointerException at toUpperCase, and toUpperCase uses
            // the default locale.
            case 4:
                this.item = (Genre) object;
                ((View)this.actionView).setOnClickListener(new ClickDispatcher(22, this));
                this.titleView.setText(((Genre) this.item).name.toUpperCase());
                ((TextView)this.subtitleView).setText(((Genre) this.item).description);
                Glide.with(((ImageView) this.imageView).getContext()).load(((Genre) this.item).imageUrl).thumbnail(Glide.with(((ImageView) this.imageView).getContext()).load(R.drawable.ph_genre)).into((ImageView) this.imageView);
                return;
            // Type 5 and any unlisted type bind a Musician with a circle-cropped image; an
            // exception while starting the load is swallowed, and the text already set stays.
            default:
                this.item = (Musician) object;
                ((View)this.actionView).setOnClickListener(new ActionClickListener(27, this));
                this.titleView.setText(((Musician) this.item).title);
                ((TextView)this.subtitleView).setText(((Musician) this.item).subtitle);
                try {
                    Glide.with(((ImageView) this.imageView).getContext()).load(((Musician) this.item).imageUrl).apply(RequestOptions.circleCropTransform()).thumbnail(Glide.with(((ImageView) this.imageView).getContext()).load(R.drawable.ph_artist)).into((ImageView) this.imageView);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    private final void resetState() {
    }
}
