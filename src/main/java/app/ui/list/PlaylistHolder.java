package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.homepage.ItemListener;
import com.zallatix.backtrackit.objects.Playlist;

/**
 * Playlist row of a track list: its title, and when showActions is set an action icon and an info
 * button that ask to delete the playlist. A tap on the row opens it.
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
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlaylistOpened(playlist);
            }
        });
        int visibility = showActions && playlist.showMoreButton ? View.VISIBLE : View.GONE;
        if (actionIcon != null) {
            actionIcon.setVisibility(visibility);
            actionIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPlaylistDeleted(playlist);
                }
            });
        }
        if (infoView != null) {
            infoView.setVisibility(visibility);
            infoView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPlaylistDeleted(playlist);
                }
            });
        }
    }

    @Override
    public void recycle() {
    }
}
