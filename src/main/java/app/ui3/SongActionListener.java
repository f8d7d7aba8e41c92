/*
 * Lets a song options screen's host handle album, artist, playlist-removal and add-to-playlist
 * actions for a song.
 */
package app.ui3;

import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;

public interface SongActionListener {
    void onAlbumClick(SongFile song);

    void onArtistClick(SongFile song);

    void onRemoveFromPlaylist(SongFile song);

    void onSongAddedToPlaylist(SongFile song, Playlist playlist);
}
