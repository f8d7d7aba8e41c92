/*
 * Forwards a click on a song-file row to the holder's ItemListener. Mode 0 reports the file as
 * deleted, and any other mode reports it as selected. The listener is read from the holder at
 * click time, and the click is dropped when it is null. SongFileViewHolder uses mode 0 for the
 * whole row and mode 1 for the edit icon.
 */
package app.ui.list;

import android.view.View;

import com.zallatix.backtrackit.objects.SongFile;

import app.homepage.ItemListener;

public final class SongFileClickListener implements View.OnClickListener {
    public final int mode;
    public final SongFileViewHolder holder;
    public final SongFile file;

    public SongFileClickListener(SongFileViewHolder holder, SongFile file, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.file = file;
    }

    public final void onClick(View view) {
        SongFileViewHolder holder = this.holder;
        SongFile file = this.file;
        switch (mode) {
            case 0:
                ItemListener listener = holder.listener;
                if (listener != null) {
                    listener.onSongFileDeleted(file);
                    return;
                }
                return;
            default:
                ItemListener listener2 = holder.listener;
                if (listener2 != null) {
                    listener2.onSongFileSelected(file);
                    return;
                }
                return;
        }
    }
}
