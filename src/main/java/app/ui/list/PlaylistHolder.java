package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.homepage.ItemListener;
import com.zallatix.backtrackit.objects.Playlist;

/**
 * Playlist row of a track list: its title, and when showActions is set a more button that opens
 * the playlist's options. A tap on the row (infoView) selects the playlist.
 */
public final class PlaylistHolder extends BaseViewHolder {
    public boolean showActions;
    public ItemListener listener;
    public TextView titleView;
    public ImageView actionIcon;
    public View infoView;
    public Playlist playlist;

    public PlaylistHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object) {
        this.playlist = (Playlist) object;
        if (playlist == null) {
            return;
        }
        titleView.setText(playlist.getTitle());
        infoView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlaylistSelected(playlist);
            }
        });
        actionIcon.setVisibility(showActions && playlist.showMoreButton ? View.VISIBLE : View.GONE);
        actionIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlaylistOpened(playlist);
            }
        });
    }

    @Override
    public void recycle() {
    }
}
