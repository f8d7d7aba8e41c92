/*
 * Binds one list row either to a backing track or to a fixed Scales/Chords row, chosen by
 * viewType: the inflating constructor sets 0 and the single-view constructor sets 1. For type 0,
 * bind cancels any earlier posting of pendingRunnable, stores the track, picks the action icon
 * from access and download state, fills title, key and description, loads cover art with Glide and
 * posts pendingRunnable to the handler again. Every click target gets a TrackClickListener that
 * reads the holder's listener and track when clicked, so a reused holder reports the track it was
 * last bound to. recycle cancels the posting for type 0 only.
 */
package app.ui.list;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import analytics.Analytics;
import analytics.Language;
import app.homepage.ItemListener;
import com.bumptech.glide.Glide;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.RejectAllFilter;
import no.nordicsemi.android.support.v18.scanner.a_2;

import java.io.File;

public final class BackingTrackViewHolder extends BaseViewHolder {
    public View infoButton;
    /**
     * 0 for the track layout built by the inflating constructor, 1 for the single-view
     * constructor; bind and recycle both branch on it.
     */
    public final int viewType;

    /**
     * Last bound BackingTrack, held as Object and cast back in bind and in TrackClickListener.
     */
    public Object track;
    public View coverView;
    /**
     * A Handler held as Object; only the inflating constructor creates it, so it stays null for
     * type 1 holders.
     */
    public Object handler;
    /**
     * An a_2 built with 5 and this holder, posted to handler by bind and removed by bind and
     * recycle; set only in the inflating constructor.
     */
    public Object pendingRunnable;
    public View progressBar;
    public View actionIcon;
    public ItemListener listener;
    public TextView descriptionView;
    /**
     * App files directory (a File) passed to isBackingTrackDownloaded to choose between the play
     * and download icons.
     */
    public Object filesDir;
    public TextView titleView;
    public TextView keyView;
    public View playView;

    // Tile images of the four-tile row (track_row_rect), sized by TrackListAdapter.
    public View progressView;
    public View download_button;
    public View thirdTileImage;
    public View fourthTileImage;

    public BackingTrackViewHolder(View itemView) {
        super(itemView);
        // No views are looked up here, so this constructor leaves every view field unset.
        viewType = 1;
    }

    public BackingTrackViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, ItemListener listener, @LayoutRes int layoutId) {
        // Inflates without attaching to parent (false), since a RecyclerView adds item views to
        // the parent itself.
        super(inflater.inflate(layoutId, parent, false));
        viewType = 0;
        // The runnable is created once per holder, so the same instance can later be found and
        // removed from the handler.
        this.pendingRunnable = new a_2(5, this);
        this.listener = listener;
        titleView = (TextView) itemView.findViewById(R.id.track_title);
        keyView = (TextView) itemView.findViewById(R.id.track_key);
        coverView = (ImageView) itemView.findViewById(R.id.album_art);
        descriptionView = (TextView) itemView.findViewById(R.id.track_description);
        View imageView = itemView.findViewById(R.id.play_button);
        this.playView = imageView;
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.download_progress_bar);
        this.actionIcon = (ImageView) itemView.findViewById(R.id.action_icon);
        // The play button's context is used only to get the files directory.
        Context context = imageView.getContext();
        this.filesDir = context.getFilesDir();
        this.infoButton = (ImageView) itemView.findViewById(R.id.info_button);
        // A Handler built with no Looper argument binds to the calling thread's Looper, so this
        // constructor must run on a thread that has one, normally the main thread.
        Handler handler = new Handler();
        this.handler = handler;
    }

    private void clearState() {
    }

    @Override
    public void bind(Object data) {
        switch (viewType) {
        case 0:
            ImageView coverView = (ImageView) this.coverView;
            Handler handler = (Handler) this.handler;
            a_2 pendingRunnable = (a_2) this.pendingRunnable;
            // Removing the earlier posting before rebinding means a reused holder never has one
            // posting from an old bind queued next to the new one.
            handler.removeCallbacks(pendingRunnable);

            track = (BackingTrack) data;
            BackingTrack backingTrack = (BackingTrack) track;
            // The play view uses TrackClickListener action 0.
            playView.setOnClickListener(new TrackClickListener(this, 0));

            // Layouts without an action icon skip the whole access and download block.
            if (this.actionIcon != null) {
                // Accessible track: play icon if the file is already under filesDir, download icon
                // otherwise; action 1 is attached in both cases, even when the download check
                // throws.
                if (backingTrack.canBeAccessed()) {
                    try {
                        boolean downloaded = backingTrack.isBackingTrackDownloaded((File) this.filesDir);
                        if (downloaded) {
                            ((ImageView) this.actionIcon).setImageResource(R.drawable.ic_play);
                        } else {
                            ((ImageView) this.actionIcon).setImageResource(R.drawable.ic_download);
                        }
                    } catch (Exception e) {
                        // A failing check is only logged, so the icon keeps whatever drawable it
                        // had, possibly one from a track bound earlier.
                        e.printStackTrace();
                    }
                    ((ImageView) this.actionIcon).setOnClickListener(new TrackClickListener(this, 1));
                } else {
                    // Locked track: unlock-check icon when it can be rewarded, star otherwise;
                    // both use action 2.
                    if (backingTrack.canBeRewarded) {
                        ((ImageView) this.actionIcon).setImageResource(R.drawable.ic_lock_open_check);
                    } else {
                        ((ImageView) this.actionIcon).setImageResource(R.drawable.ic_star);
                    }
                    ((ImageView) this.actionIcon).setOnClickListener(new TrackClickListener(this, 2));
                }
            }

            String title = backingTrack.getTitle();
            ((TextView) this.titleView).setText(title);

            // The last formatKey argument is true when the key is null or empty, and the result is
            // set as a SPANNABLE buffer so its spans are kept.
            Language language = BacktrackitApp.noteNamingConvention;
            ((TextView) this.keyView).setText(Analytics.formatKey(backingTrack.key, backingTrack.bpm,
                    language, backingTrack.key == null || (backingTrack.key).isEmpty()), TextView.BufferType.SPANNABLE);

            // The description view is optional in the layout; without it the description is not
            // shown.
            if (this.descriptionView != null) {
                String description = backingTrack.description;
                ((TextView) this.descriptionView).setText(description);
            }

            // Any Glide error is swallowed and the cover stays as it was; the placeholder drawable
            // loads as the thumbnail until the album art arrives.
            try {
                Glide.with(coverView.getContext())
                        .load(backingTrack.getAlbumArtId())
                        .thumbnail(Glide.with(coverView.getContext()).load(R.drawable.ph_btrack_200dp))
                        .into(coverView);
            } catch (Exception e) {
            }
            // On every bind the bar is hidden and set to zero before the runnable is posted; with
            // no progress bar in the layout nothing is posted.
            ProgressBar progressBar = (ProgressBar) this.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
                progressBar.setProgress(0);
                handler.post(pendingRunnable);
            }

            View infoButton = this.infoButton;
            if (infoButton != null) {
                infoButton.setOnClickListener(new TrackClickListener(this, 3));
            }
            break;

        default:
            // Any non-zero viewType takes this branch; data must be a RejectAllFilter or the cast
            // throws ClassCastException, and the views get fixed Scales/Chords text and
            // ScalesChordsClickListener actions 0 to 3.
            RejectAllFilter rejectAllFilter = (RejectAllFilter) data;
            ((TextView) this.titleView).setText("Scales");
            ((TextView) this.descriptionView).setText("Chords");
            ((TextView) this.keyView).setText("Scales");
            ((TextView) this.coverView).setText("Chords");
            ((View) this.playView).setOnClickListener(new ScalesChordsClickListener(this, 0));
            ((View) this.actionIcon).setOnClickListener(new ScalesChordsClickListener(this, 1));
            ((View) this.infoButton).setOnClickListener(new ScalesChordsClickListener(this, 2));
            ((View) this.filesDir).setOnClickListener(new ScalesChordsClickListener(this, 3));
            break;
        }
    }

    @Override
    public void recycle() {
        // Only type 0 owns a handler and runnable to cancel; other types return at once.
        switch (viewType) {
        case 0:
            break;
        default:
            return;
        }
        Handler handler = (Handler) this.handler;
        handler.removeCallbacks((a_2) this.pendingRunnable);
    }
}
