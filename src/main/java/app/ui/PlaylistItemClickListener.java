/*
 * Handles two click actions on the playlist screen, chosen by mode. Mode 0 opens the song picker
 * for the current playlist and expects a result back. Any other mode shuffles the playable songs
 * of the current state and asks the view model to start them, or to show a message when none are
 * left.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.playlist.PlayAction;
import app.playlist.PlaylistUiState;
import app.playlist.PlaylistViewModel;
import app.playlist.ToastMessage;
import collections.CollectionUtils;
import com.zallatix.backtrackit.activities.PlaylistActivity;
import com.zallatix.backtrackit.activities.SelectSongsActivity;
import com.zallatix.backtrackit.objects.Playlist;

import java.util.ArrayList;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistItemClickListener implements View.OnClickListener {

    public final int mode;

    public final PlaylistActivity activity;

    public PlaylistItemClickListener(PlaylistActivity activity, int mode) {
        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlaylistActivity playlistActivity = activity;
        switch(mode) {
            case 0: {
                Intent intent = new Intent(playlistActivity, SelectSongsActivity.class);
                Playlist playlist = playlistActivity.playlist;
                // The playlist must be set before the click, or the Kotlin uninitialized-property
                // error is thrown.
                if (playlist == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playlist");
                    throw null;
                }
                intent.putExtra("playlist", playlist);
                // The picker's result comes back to the activity under its requestCode.
                playlistActivity.startActivityForResult(intent, playlistActivity.requestCode);
                return;
            }
            default: {
                PlaylistViewModel playlistViewModel = playlistActivity.viewModel;
                if (playlistViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Reads the items of the latest state and keeps only those that filterAccessible
                // accepts.
                ArrayList songs = CollectionUtils.toArrayList(playlistViewModel.filterAccessible(((PlaylistUiState) playlistViewModel.state.getValue()).items));
                if (!songs.isEmpty()) {
                    Collections.shuffle(songs);
                    Playlist playlist = playlistViewModel.playlist;
                    // Playback starts at index 0 because the list is already shuffled. The
                    // playlist id, as text, is the source id, and a_2.i builds the label from
                    // "Playlist: " and the title.
                    playlistViewModel.startAction(new PlayAction(0, songs, String.valueOf(playlist.mId), androidx.media3.extractor.text.webvtt.a_2.i("Playlist: ", playlist.title)));
                    return;
                } else {
                    // An empty list becomes a message event instead of a play action.
                    playlistViewModel.startAction(new ToastMessage("No songs are available to play"));
                    return;
                }
            }
        }
    }
}
