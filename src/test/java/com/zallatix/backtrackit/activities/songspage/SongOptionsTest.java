/*
 * Opens a device song's options sheet from its more button, checks that only three rows are
 * visible, then uses each of them. Add to playlist goes through the playlist dialog to a stored
 * song-playlist link. The album row shows the album's songs, and the artist row starts
 * ArtistPageActivity. The sheet is opened again for each action, so the helper takes the sheet
 * that is not being removed. Background saves and loads are waited for by polling the database or
 * the adapter.
 */
package com.zallatix.backtrackit.activities.songspage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ArtistPageActivity;
import com.zallatix.backtrackit.activities.ArtistsAndAlbumsTest;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongPlaylist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui3.PlaylistDialog;
import app.ui3.SongOptionsFragment;

import java.util.ArrayList;
import java.util.List;

/** The options sheet of a device song, opened from its more button, shows add to playlist, go to album (its songs) and go to artist. */
@RunWith(RobolectricTestRunner.class)
public class SongOptionsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Taps the more icon on the first laid-out row.
     */
    static SongOptionsFragment openSheet(SongsListActivity songs) {
        LibraryTestFiles.rowView(songs.songsRecyclerView, 0).findViewById(R.id.action_icon).performClick();
        ShadowLooper.idleMainLooper();
        // A sheet that was dismissed earlier can still be in the fragment manager while it is
        // being removed, so it is filtered out and the newly opened one is returned.
        return (SongOptionsFragment) songs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SongOptionsFragment && !f.isRemoving()).findFirst().get();
    }

    @Test
    public void sheetRowsAddToPlaylistAndOpenAlbumAndArtist() throws Exception {
        LibraryTestFiles.mediaStore(
                LibraryTestFiles.row(31, "Blue Train", "Coltrane", "Blue Train", 5, LibraryTestFiles.wav(dir.newFile("a.wav"), 1, 0, 440)),
                LibraryTestFiles.row(32, "Lazy Bird", "Coltrane", "Blue Train", 5, LibraryTestFiles.wav(dir.newFile("b.wav"), 1, 0, 440)));
        SongsListActivity songs = LibraryTestFiles.openSongs();
        Playlist practice = new Playlist("Practice");
        BacktrackitApp.databaseHelper.getPlaylistDao().create(practice);

        // A device song's sheet shows only rows that act on it.
        SongOptionsFragment sheet = openSheet(songs);
        List<String> shown = new ArrayList<>();
        ViewGroup rows = (ViewGroup) sheet.getView();
        // The sheet's view is a container of text rows, and only the visible rows count, so hidden
        // options do not appear in the list.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.add(((TextView) rows.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(List.of("Add to playlist", "Go to album", "Go to artist"), shown);
        sheet.addToPlaylistButton.performClick();
        PlaylistDialog dialog = (PlaylistDialog) songs.mediaSheet;
        // The dialog loads its playlists in the background, and one item means the Practice
        // playlist created above.
        LibraryTestFiles.await(() -> dialog.recyclerView.getAdapter() != null && dialog.recyclerView.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = dialog.recyclerView.getAdapter();
        // The dialog's list is never laid out in this test, so the first row is created and bound
        // by hand to get a clickable view.
        RecyclerView.ViewHolder row = adapter.createViewHolder((ViewGroup) dialog.recyclerView, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        // The link is saved in the background, so the test polls until exactly one exists.
        LibraryTestFiles.await(() -> links().size() == 1);
        assertEquals(practice.mId, links().get(0).playlist.mId);

        openSheet(songs).albumRow.performClick();
        // Both songs share album id 5 and the album name Blue Train, so the album view lists 2
        // songs.
        assertEquals(2, ArtistsAndAlbumsTest.albumSongs(songs).size());
        openSheet(songs).artistRow.performClick();
        assertEquals(ArtistPageActivity.class.getName(),
                shadowOf(songs).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Turns the DAO's checked exception into an AssertionError so that this can be called from
     * await's lambda.
     */
    private static List<SongPlaylist> links() {
        try {
            return BacktrackitApp.databaseHelper.getSongPlaylistDao().queryForAll();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
