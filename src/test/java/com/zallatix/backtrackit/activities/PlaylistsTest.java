/*
 * Walks one playlist from creation to deletion through the Library screens, checking each step
 * against the DAOs on BacktrackitApp.databaseHelper. Three one-second songs go into the media
 * store. PlaylistsActivity creates the playlist, and PlaylistActivity with SelectSongsActivity
 * fills it. The reopened playlist screen then reorders it through its view model and removes a
 * song through a long press on its Compose row. The first PlaylistsActivity stays open, and its
 * row's options fragment renames and then deletes the playlist. links() reads the song-to-playlist
 * table, title() the stored name.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.SongPlaylist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.playlist.PlaylistUiState;
import app.playlist.PlaylistViewModel;
import app.playlist.SongMovedReference;
import app.ui3.PlaylistOptionsFragment;
import app.ui3.SongOptionsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Playlists from the Library tab: create one (an empty name is refused), open it by its row, fill it, reorder it, remove a song through its options, rename and delete it through the row's more button. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    /**
     * Holds the three WAV files; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private static List<SongPlaylist> links() {
        try {
            // The DAO call throws a checked exception; rethrowing it as an AssertionError lets
            // links() run inside await's lambdas and fail the test.
            return BacktrackitApp.databaseHelper.getSongPlaylistDao().queryForAll();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void createFillAndTrimAPlaylist() throws Exception {
        LibraryTestFiles.mediaStore(
                LibraryTestFiles.row(21, "Blue Train", "Coltrane", "Blue Train", 5, LibraryTestFiles.wav(dir.newFile("a.wav"), 1, 0, 440)),
                LibraryTestFiles.row(22, "So What", "Davis", "Kind of Blue", 6, LibraryTestFiles.wav(dir.newFile("b.wav"), 1, 0, 440)),
                LibraryTestFiles.row(23, "Autumn Leaves", "Adderley", "Somethin' Else", 7, LibraryTestFiles.wav(dir.newFile("c.wav"), 1, 0, 440)));
        PlaylistsActivity playlists = Robolectric.buildActivity(PlaylistsActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_playlists)).setup().get();

        playlists.findViewById(R.id.add_playlist_fab).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        EditText name = create.findViewById(R.id.input_view);
        // Saving with the name still empty must set an error on the field.
        create.findViewById(R.id.action1_button).performClick();
        assertNotNull(name.getError());
        name.setText("Practice");
        create.findViewById(R.id.action1_button).performClick();
        // The adapter is polled until it shows one row; only then is the table checked for exactly
        // one playlist named Practice.
        LibraryTestFiles.await(() -> playlists.playlistAdapter != null && playlists.playlistAdapter.getItemCount() == 1);
        List<Playlist> rows = BacktrackitApp.databaseHelper.getPlaylistDao().queryForAll();
        assertEquals(1, rows.size());
        assertEquals("Practice", rows.get(0).title);

        LibraryTestFiles.rowView(playlists.recyclerView, 0).performClick();
        Intent open = shadowOf(playlists).getNextStartedActivity();
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class, open).setup().get();
        playlist.fab.performClick();
        Intent select = shadowOf(playlist).getNextStartedActivity();
        SelectSongsActivity songs = Robolectric.buildActivity(SelectSongsActivity.class, select).setup().get();
        LibraryTestFiles.await(() -> songs.songList.getAdapter() != null && songs.songList.getAdapter().getCount() == 3);
        // getView builds a fresh row for positions 0 and 2, and clicking it selects that song; the
        // selection bar confirms both.
        songs.songList.getAdapter().getView(0, null, songs.songList).performClick();
        songs.songList.getAdapter().getView(2, null, songs.songList).performClick();
        songs.selectionBar.performClick();
        // Once the screen finishes, the link table must hold two rows.
        LibraryTestFiles.await(songs::isFinishing);
        assertEquals(2, links().size());

        // Back on the playlist (restarted by the result), its two songs show; one is removed.
        shadowOf(playlist).receiveResult(select, Activity.RESULT_OK, null);
        PlaylistActivity reopened = Robolectric.buildActivity(PlaylistActivity.class,
                shadowOf(playlist).getNextStartedActivity()).setup().get();
        LibraryTestFiles.await(() -> ((PlaylistUiState) reopened.viewModel.state.getValue()).items.size() == 2);
        // A drag of the second song to the top, reported as the song list's move reference does.
        List<?> before = ((PlaylistUiState) reopened.viewModel.state.getValue()).items;
        new SongMovedReference(2, 0, PlaylistViewModel.class, reopened.viewModel, "onSongMoved", "onSongMoved(II)V").i(1, 0);
        PlaylistUiState moved = (PlaylistUiState) reopened.viewModel.state.getValue();
        // The expected order is the old one with its two items swapped.
        assertEquals(Arrays.asList(before.get(1), before.get(0)), moved.items);
        assertTrue(moved.isReordered);
        // A long press on the top song opens its options; their remove row takes it out of the playlist.
        longPress(reopened, ((SongFile) moved.items.get(0)).getTitle());
        // The sheet opened by the long press is found by its type among the activity's fragments.
        SongOptionsFragment sheet = (SongOptionsFragment) reopened.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SongOptionsFragment).findFirst().get();
        assertEquals(View.VISIBLE, sheet.removeRow.getVisibility());
        sheet.removeRow.performClick();
        // One of the two links must be gone from the table.
        LibraryTestFiles.await(() -> links().size() == 1);

        // The options sheet renames the playlist, then deletes it.
        LibraryTestFiles.rowView(playlists.recyclerView, 0).findViewById(R.id.action_icon).performClick();
        ShadowLooper.idleMainLooper();
        PlaylistOptionsFragment options = (PlaylistOptionsFragment) playlists.getSupportFragmentManager()
                .findFragmentByTag("playlistdialog");
        options.renameButton.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.playlist_name)).setText("Warm-up");
        rename.findViewById(R.id.btn_save).performClick();
        // Polls the stored title until the rename has been saved.
        LibraryTestFiles.await(() -> "Warm-up".equals(title()));

        LibraryTestFiles.rowView(playlists.recyclerView, 0).findViewById(R.id.action_icon).performClick();
        ShadowLooper.idleMainLooper();
        options = (PlaylistOptionsFragment) playlists.getSupportFragmentManager().findFragmentByTag("playlistdialog");
        options.deleteButton.performClick();
        // Delete asks for confirmation, given by its btn_save.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        LibraryTestFiles.await(() -> playlists.playlistAdapter.getItemCount() == 0);
        // Both the list and the playlist table must end empty.
        assertEquals(0, BacktrackitApp.databaseHelper.getPlaylistDao().queryForAll().size());
    }

    /** Long-presses the composed song row that reads title, once the list shows it. */
    private static void longPress(PlaylistActivity screen, String title) throws InterruptedException {
        View view = screen.findViewById(R.id.screen_content_view);
        // Follows the first child at each level from the content view down to the Compose host,
        // the view that implements RootForTest.
        while (!(view instanceof RootForTest)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        RootForTest root = (RootForTest) view;
        SemanticsNode[] row = new SemanticsNode[1];
        LibraryTestFiles.await(() -> {
            // Each poll advances the looper by 100 ms and lays the composition out, so the
            // semantics tree is current.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.measureAndLayoutForTest();
            // Breadth-first: each visited node's children are appended to the same list, so the
            // loop reaches them too. It stops at the first node whose text contains title.
            List<SemanticsNode> nodes = new ArrayList<>(List.of(root.getSemanticsOwner().getUnmergedRootSemanticsNode()));
            for (int i = 0; i < nodes.size() && row[0] == null; i++) {
                nodes.addAll(nodes.get(i).getChildren());
                // A node without text gives null, which String.valueOf turns into the string null.
                if (String.valueOf(nodes.get(i).getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains(title)) {
                    row[0] = nodes.get(i);
                }
            }
            return row[0] != null;
        });
        SemanticsNode node = row[0];
        // The node with the text need not take the long click itself, so its ancestors are climbed
        // to the first that declares OnLongClick.
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
            node = node.getParent();
        }
        // Runs the row's long-press handler, then idles so the options sheet it opens gets added.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Title of the first stored playlist, with exceptions wrapped as in links() so await can call
     * it.
     */
    private static String title() {
        try {
            return BacktrackitApp.databaseHelper.getPlaylistDao().queryForAll().get(0).title;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
