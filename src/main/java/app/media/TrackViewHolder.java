/*
 * Binds one of five row kinds, chosen by viewType, to a single view holder: split-track results
 * (0), album items (1), one performance (2), a strip of performances (3), and for any other value
 * backing-track rows with preview, reward, play/download and lock controls. The loosely typed
 * slots titleView, imageView, secondaryImageView and subtitleView mean different views in each
 * kind. Whatever fills them must match viewType before bind casts them. Images load through Glide
 * with a drawable placeholder as thumbnail, and every click listener receives this holder.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.homepage.ItemListener;
import imaging.ImageTransformation;
import app.ui.ActionClickListener;
import app.ui.MultiActionClickListener;
import app.ui.list.BaseViewHolder;
import app.ui.list.EmptyFilter;
import app.ui.list.PerformanceClickListener;
import app.ui.list.PerformanceItemClickListener;
import app.ui.list.TrackActionListener;
import app.ui3.Browser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.BackingTrackPerformance;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTrackFilter;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.TrackItem;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;

public final class TrackViewHolder extends BaseViewHolder {
    /**
     * Typed as Object or View because each view type stores something different here; in type 2,
     * titleView holds the bound BackingTrackPerformance.
     */
    public Object titleView;
    public View imageView;
    public View secondaryImageView;
    public Object subtitleView;
    /**
     * ResultClickListener reads this at click time and casts it to ItemListener.
     */
    public Object callback;
    public final int viewType;

    /**
     * Only viewType is set; the view slots stay null until assigned, and bind dereferences them
     * for every type.
     */
    public TrackViewHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
    }

    public TrackViewHolder(LayoutInflater inflater, ViewGroup parent, ItemListener cb, int screenWidth) {
        super(inflater.inflate(R.layout.track_layout, parent, false));
        this.viewType = 2;
        this.subtitleView = cb;
        this.callback = this.itemView.findViewById(R.id.layout);
        ImageView photo = (ImageView) this.itemView.findViewById(R.id.photo);
        this.imageView = photo;
        this.secondaryImageView = (ImageView) this.itemView.findViewById(R.id.photo2);
        ViewGroup.LayoutParams lp = photo.getLayoutParams();
        // Example: screenWidth 1080 and density 3.0 give 1080 / 2.5 / 3.0 = 144 for the width, and
        // (int) (144 * 1.778) = 256 for the height, roughly a 9:16 portrait box.
        lp.width = (int) ((double) screenWidth / 2.5d / Browser.density);
        lp.height = (int) (lp.width * 1.778d);
        photo.setLayoutParams(lp);
    }

    @Override
    public final void bind(Object data) {
        switch (this.viewType) {
            case 0: {
                SplitTrackResult result = (SplitTrackResult) data;
                String trackName = result.title;
                ((TextView) this.titleView).setText(trackName);
                String stems;
                // Any layout other than "6stems" or "4stems", null included, is labelled "2
                // stems". This is the same rule the poll callback uses when reading stem URLs.
                if ("6stems".equals(result.stems)) stems = "6 stems";
                else if ("4stems".equals(result.stems)) stems = "4 stems";
                else stems = "2 stems";
                // Example: a 4-stem preview reads "4 stems - Preview".
                String stemsText = result.preview ? stems + " - Preview" : stems;
                ((TextView) this.subtitleView).setText(stemsText);
                // A row click uses action 0 and the second image uses action 1, so the two reach
                // different ItemListener methods.
                this.itemView.setOnClickListener(new ResultClickListener(this, result, 0));
                try {
                    Context imgCtx = this.itemView.getContext();
                    // With no image, clearing the Glide request keeps a recycled row from showing
                    // the artwork of its previous item.
                    if (result.image != null && imgCtx != null) {
                        Uri uri = Uri.parse(result.image);
                        // The main image is limited to a Browser.imageSize square, and the
                        // placeholder drawable loads as its thumbnail.
                        var req = Glide.with(imgCtx)
                                .load(uri).override(Browser.imageSize, Browser.imageSize);
                        var thumb = Glide.with(imgCtx).load(R.drawable.ph_song_78dp);
                        req.thumbnail(thumb).into((ImageView) this.imageView);
                    } else {
                        Glide.with(this.imageView).clear(this.imageView);
                    }
                } catch (Exception e) {
                    // A failed image load is only logged. The text and the row listener are
                    // already set, and the second image's listener is still attached below.
                    e.printStackTrace();
                }
                ((ImageView) this.secondaryImageView).setOnClickListener(new ResultClickListener(this, result, 1));
                break;
            }
            case 1: {
                ImageView img = (ImageView) this.imageView;
                TrackItem item = (TrackItem) data;
                this.secondaryImageView.setOnClickListener(new MultiActionClickListener(this, 6, item));
                String name = item.albumName;
                ((TextView) this.titleView).setText(name);
                BannerItem banner = item.artist;
                TextView tv = (TextView) this.subtitleView;
                // The empty-string branch matters on reuse: without it, a row with no artist would
                // keep the previous row's name.
                if (banner != null && banner.name != null) {
                    tv.setText(banner.name);
                } else {
                    tv.setText("");
                }
                // A failed request, such as Uri.parse throwing on a null artUrl, shows the
                // placeholder artwork; the title and subtitle are already set.
                try {
                    var main = Glide.with(img.getContext()).load(Uri.parse(item.artUrl))
                            .apply(new RequestOptions().centerCrop());
                    var ph = Glide.with(img.getContext()).load(R.drawable.ph_album_200dp);
                    main.thumbnail(ph).into(img);
                } catch (Exception ignored) {
                    Glide.with(img.getContext()).load(R.drawable.ph_album_200dp).into(img);
                }
                break;
            }
            case 2: {
                this.titleView = (BackingTrackPerformance) data;
                ImageView thumbnail = (ImageView) this.imageView;
                Context ctx = thumbnail.getContext();
                var genrePlaceholder = Glide.with(ctx).load(R.drawable.ph_genre);
                // The cover goes through ImageTransformation and the musician picture through a
                // circle crop, each with its own placeholder.
                Glide.with(ctx).load(((BackingTrackPerformance) this.titleView).getImageUrl())
                        .thumbnail(genrePlaceholder)
                        .transform(new ImageTransformation())
                        .into(thumbnail);
                var circlePh = Glide.with(ctx).load(R.drawable.circle);
                Glide.with(ctx).load(((BackingTrackPerformance) this.titleView).getMusician().imageUrl)
                        .thumbnail(circlePh).apply(RequestOptions.circleCropTransform())
                        .into((ImageView) this.secondaryImageView);
                // The two listeners differ only in their action number: 0 for the cover and 1 for
                // the musician picture.
                thumbnail.setOnClickListener(new PerformanceClickListener(this, 0));
                ((ImageView) this.secondaryImageView).setOnClickListener(new PerformanceClickListener(this, 1));
                break;
            }
            case 3: {
                EmptyFilter filter = (EmptyFilter) data;
                ((TextView) this.subtitleView).setText("Track Performances");
                ((TextView) this.titleView).setText("Stemly Musicians");
                View iv = this.imageView;
                Context ctx2 = iv.getContext();
                LinearLayout secondLayout = (LinearLayout) this.secondaryImageView;
                // Clearing first keeps a rebind from appending a second copy of the strip; an
                // empty item list leaves the strip empty.
                secondLayout.removeAllViews();
                for (int j = 0; j < filter.items.size(); j++) {
                    BackingTrackPerformance performance = (BackingTrackPerformance) filter.items.get(j);
                    LayoutInflater inflater = LayoutInflater.from(iv.getContext());
                    // Inflated with no parent, so the layout parameters of the XML root are not
                    // applied and addView gives the child default ones.
                    View dynamicLayout = inflater.inflate(R.layout.track_layout, null);
                    ImageView image = (ImageView) dynamicLayout.findViewById(R.id.photo);
                    var genrePh = Glide.with(ctx2).load(R.drawable.ph_genre);
                    Glide.with(ctx2).load(performance.getImageUrl())
                            .thumbnail(genrePh).transform(new ImageTransformation()).into(image);
                    ImageView image2 = (ImageView) dynamicLayout.findViewById(R.id.photo2);
                    var circlePh2 = Glide.with(ctx2).load(R.drawable.circle);
                    Glide.with(ctx2).load(performance.getMusician().imageUrl)
                            .thumbnail(circlePh2).apply(RequestOptions.circleCropTransform()).into(image2);
                    image.setOnClickListener(new PerformanceItemClickListener(this, performance, 0));
                    image2.setOnClickListener(new PerformanceItemClickListener(this, performance, 1));
                    secondLayout.addView(dynamicLayout);
                }
                break;
            }
            default: {
                BackingTrackFilter bf = (BackingTrackFilter) data;
                BackingTrack bTrack = bf.backingTrack;
                String link = bTrack.previewLink;
                TextView previewView = (TextView) this.titleView;
                // The preview control shows only for a non-empty link; GONE also removes its space
                // from the layout.
                if (link != null && !link.isEmpty()) {
                    previewView.setVisibility(View.VISIBLE);
                    previewView.setOnClickListener(new TrackActionListener(this, bTrack, 0));
                } else {
                    previewView.setVisibility(View.GONE);
                }
                TextView rewardView = (TextView) this.subtitleView;
                // The reward control appears only for a track that can be rewarded but is not yet
                // accessible.
                if (bTrack.canBeRewarded && !bTrack.canBeAccessed()) {
                    rewardView.setOnClickListener(new ActionClickListener(this, bTrack));
                    rewardView.setVisibility(View.VISIBLE);
                } else {
                    rewardView.setVisibility(View.GONE);
                }
                TextView actionView = (TextView) this.imageView;
                // The label reads "Play" only when the track is accessible and
                // isBackingTrackDownloaded reports true for the app's files directory. Every other
                // case reads "Download", and the same listener with action 1 is attached either
                // way.
                if (bTrack.canBeAccessed()) {
                    Context c = actionView.getContext();
                    if (bTrack.isBackingTrackDownloaded(c.getFilesDir())) {
                        actionView.setText("Play");
                    } else {
                        actionView.setText("Download");
                    }
                } else {
                    actionView.setText("Download");
                }
                actionView.setOnClickListener(new TrackActionListener(this, bTrack, 1));
                View lockedView = this.secondaryImageView;
                // The lock shows only when the track is neither accessible nor rewardable;
                // returning here has the same effect as the break.
                if (!bTrack.canBeRewarded && !bTrack.canBeAccessed()) {
                    lockedView.setVisibility(View.VISIBLE);
                    return;
                }
                lockedView.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final void recycle() {
        // No per-type cleanup is needed.
    }
}
