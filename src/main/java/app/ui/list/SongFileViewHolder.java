/*
 * Binds a SongFile into a list row with a checkbox, title, artist, optional album art, a
 * key-and-BPM label, and either an edit icon or a drag handle. Click and check listeners are built
 * on each bind and capture the current file; the check listener writes back into that file and
 * recolors the row. The views, listener and selected flag are public fields assigned by the
 * creator. recycle does nothing, so bind resets each view it touches.
 */
package app.ui.list;

import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.SongFile;

import analytics.Analytics;
import binding.Bindable;
import app.ui3.Browser;
import app.homepage.ItemListener;
import touch.DragTouchListener;

public final class SongFileViewHolder extends BaseViewHolder implements Bindable {
    public ImageView albumArt;
    public TextView artistName;
    public TextView keyAndBpm;
    public CheckBox checkBox;
    public ImageView editIcon;
    public ImageView dragHandle;
    public View rootView;
    public boolean selected;
    public ItemListener listener;
    public TextView title;

    public SongFileViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final void bind(Object object) {
        SongFile songFile2 = (SongFile) object;
        // The whole row uses mode 0, which the click listener reports as onSongFileDeleted; the
        // edit icon uses mode 1, which reports onSongFileSelected.
        this.rootView.setOnClickListener(new SongFileClickListener(this, songFile2, 0));
        // The new listener is attached before setChecked, so a change in the box's state fires it,
        // rewriting isChecked with the same value and recoloring the row. If the box already shows
        // that state, no callback runs and the background stays as it was.
        this.checkBox.setOnCheckedChangeListener(new SongCheckedChangeListener(this, songFile2));
        this.checkBox.setChecked(songFile2.isChecked);
        this.editIcon.setOnClickListener(new SongFileClickListener(this, songFile2, 1));
        // A null title or artist clears the view, so a reused row does not keep the previous text.
        if (songFile2.getTitle() != null) {
            this.title.setText(songFile2.getTitle());
        } else {
            this.title.setText("");
        }
        if (songFile2.getArtistName() != null) {
            this.artistName.setText(songFile2.getArtistName());
        } else {
            this.artistName.setText("");
        }
        // When selected is true the art is hidden. Otherwise art loads only if the file has an
        // album art id, and any exception from building the request is printed and ignored.
        if (!this.selected) {
            this.albumArt.setVisibility(View.VISIBLE);
            try {
                if (songFile2.getAlbumArtId() != null && this.rootView.getContext() != null) {
                    int i = Browser.imageSize;
                    ((RequestBuilder) Glide.with(this.rootView.getContext()).load(songFile2.getAlbumArtId()).override(i, i)).thumbnail(Glide.with(this.rootView.getContext()).load(R.drawable.ph_song_78dp)).into(this.albumArt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.albumArt.setVisibility(View.GONE);
        }
        // The label is built from key, bpm and the app-wide note naming setting; an empty result
        // hides the label instead of leaving blank space.
        SpannableString g = Analytics.formatKeyAndBpm(songFile2.key, songFile2.bpm, BacktrackitApp.noteNamingConvention, false);
        if (g.length() > 0) {
            this.keyAndBpm.setText(g);
            this.keyAndBpm.setVisibility(View.VISIBLE);
        } else {
            this.keyAndBpm.setVisibility(View.GONE);
        }
        // In edit mode the drag handle replaces the edit icon and gets a touch listener. Otherwise
        // the touch listener is removed, so a reused row does not keep the previous handler.
        if (songFile2.inEditMode) {
            this.dragHandle.setVisibility(View.VISIBLE);
            this.editIcon.setVisibility(View.GONE);
            this.dragHandle.setOnTouchListener(new DragTouchListener(1, this));
            return;
        }
        this.editIcon.setVisibility(View.VISIBLE);
        this.dragHandle.setVisibility(View.GONE);
        this.dragHandle.setOnTouchListener(null);
    }
}
