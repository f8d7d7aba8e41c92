/*
 * Builds the data for an artist page, in one of two ways chosen by mode. Mode 0 loads the artist's
 * songs into the activity and builds one album entry per distinct album. It counts tracks per
 * album across the whole song table and returns an "All Tracks" row, an "Albums" header and the
 * albums sorted by name. Any other mode returns the first artwork Uri that can be opened for
 * reading, or null.
 */
package app.ui;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.j256.ormlite.dao.Dao;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.ArtistPageActivity;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.StyledText;
import com.zallatix.backtrackit.objects.TrackItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ArtistPageLoader implements Callable {

    public final int mode;

    public final ArtistPageActivity activity;

    public ArtistPageLoader(ArtistPageActivity artistPageActivity, int mode) {
        this.mode = mode;

        activity = artistPageActivity;
    }

    @Override
    public final Object call() throws SQLException {
        ArtistPageActivity activity2 = activity;
        switch (mode) {
            case 0: {
                // The query result is kept in activity.songs, and the default branch walks that
                // same field when it looks for fallback artwork.
                Dao dao = BacktrackitApp.databaseHelper.getSongDao();
                String artistName = activity2.artist.name;
                // The name goes into the SQL as a single-quoted literal, so only its single quotes
                // are doubled.
                activity2.songs = dao.queryForEq("artistName", artistName.replace("'", "''"));
                ArrayList albums = new ArrayList<>();
                for (SongFile songFile : (List<SongFile>) activity2.songs) {
                    TrackItem item = new TrackItem();
                    item.albumId = songFile.getAlbumId();
                    item.albumName = songFile.getAlbumName();
                    item.artUrl = songFile.getAlbumArtId().toString();
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.name = songFile.getArtistName();
                    bannerItem.albumArtId = songFile.getAlbumArtId().toString();
                    item.artist = bannerItem;
                    // indexOf compares with TrackItem.equals, so an album already listed is
                    // skipped, and a song without an album name adds nothing.
                    if (item.albumName != null && albums.indexOf(item) <= -1) {
                        albums.add(item);
                    }
                }
                // This counts against every song in the table, not only this artist's, and stops
                // at the first album whose id matches. For example, an album with 12 songs in the
                // table ends with trackCount 12.
                for (SongFile songFile : (List<SongFile>) BacktrackitApp.databaseHelper.getSongDao().queryForAll()) {
                    String albumId = songFile.getAlbumId();
                    for (TrackItem item : (ArrayList<TrackItem>) albums) {
                        if (item.albumId.equals(albumId)) {
                            item.trackCount++;
                            break;
                        }
                    }
                }
                // Albums are sorted by name, ignoring case, before the fixed rows are put in front
                // of them, so "All Tracks" and the header stay at the top.
                Collections.sort(albums, new SortKeyComparator(1));
                TrackItem allTracks = new TrackItem();
                allTracks.allArtistTracks = true;
                allTracks.albumName = "All Tracks";
                // The All Tracks count is the number of this artist's songs from the query above.
                allTracks.trackCount = activity2.songs.size();
                allTracks.artist = activity2.artist;
                StyledText header = new StyledText("Albums");
                // The returned order is the All Tracks row, then the "Albums" header, then the
                // sorted albums.
                ArrayList result = new ArrayList<>();
                result.add(allTracks);
                result.add(header);
                result.addAll(albums);
                albums.add(0, allTracks);
                return result;
            }
            default:
                // opening a descriptor checks that the artwork can be read
                try {
                    try (ParcelFileDescriptor pfd = activity2.getContentResolver().openFileDescriptor(Uri.parse(activity2.artist.albumArtId), "r")) {
                    }
                    // This is reached only when the artist artwork opened without throwing, and
                    // the descriptor is already closed by then.
                    return Uri.parse(activity2.artist.albumArtId);
                }
                catch (Exception e) {
                    // Falls back to the first song whose album art opens, skipping each song that
                    // fails. It returns null when none opens or the song list is empty.
                    for (SongFile songFile : (List<SongFile>) activity2.songs) {
                        try {
                            try (ParcelFileDescriptor pfd = activity2.getContentResolver().openFileDescriptor(songFile.getAlbumArtId(), "r")) {
                            }
                            return songFile.getAlbumArtId();
                        }
                        catch (Exception e2) {}
                    }
                    return null;
                }
        }
    }
}
