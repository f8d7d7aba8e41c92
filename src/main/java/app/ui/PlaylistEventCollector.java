/*
 * Collects a flow for the playlist screen, in one of two ways chosen by mode. Mode 0 receives each
 * PlaylistUiState and redraws the screen from it. That covers progress and empty-message
 * visibility, a track-count subtitle, which menu items and floating buttons show, and the sort
 * item's title. Any other mode receives one-off PlaylistAction events that either start playback
 * or show a message. Both branches return Unit.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import analytics.MessageHelper;
import app.handlers2.DelegatingHandler;
import app.playlist.PlayAction;
import app.playlist.PlaylistAction;
import app.playlist.PlaylistUiState;
import app.playlist.ToastMessage;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.activities.PlaylistActivity;
import com.zallatix.backtrackit.service.MusicService;
import errors.UnhandledCaseException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistEventCollector implements FlowCollector {

    public final int mode;

    public final PlaylistActivity activity;

    public PlaylistEventCollector(PlaylistActivity playlistActivity, int mode) {
        this.mode = mode;
        activity = playlistActivity;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        PlaylistActivity playlistActivity = activity;
        switch(mode) {
            case 0: {
                PlaylistUiState playlistUiState = (PlaylistUiState)object;
                View view = playlistActivity.progressBar;
                // Views must be set on the activity before the first state arrives. A null view
                // throws the Kotlin uninitialized-property error named after that view.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loading");
                    throw null;
                }
                // The values 0 and 8 are View.VISIBLE and View.GONE.
                view.setVisibility(playlistUiState.isLoading ? 0 : 8);
                View view2 = playlistActivity.messageView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageView");
                    throw null;
                }
                boolean isGrouped = playlistUiState.isGrouped;
                List items = playlistUiState.items;
                // The empty message shows only when loading has ended, the list is empty and the
                // list is not grouped.
                view2.setVisibility(!playlistUiState.isLoading && items.isEmpty() && !isGrouped ? 0 : 8);
                int trackCount = items.size();
                // The subtitle is "" for 0 items, "1 track" for 1, and for example "5 tracks" for
                // 5. Any exception while setting it is swallowed, so the rest of the state is
                // still applied.
                try {
                    androidx.appcompat.app.ActionBarCalls actionBar = playlistActivity.C0();
                    if (actionBar != null) {
                        actionBar.p(trackCount == 0 ? "" : trackCount == 1 ? "1 track" : trackCount + " tracks");
                    }
                }
                catch (Exception e) {}
                // A null menu item is skipped without error, unlike the floating buttons, which
                // throw when missing.
                boolean isSelectionMode = playlistUiState.isSelectionMode;
                MenuItem menuItem = playlistActivity.searchItem;
                if (menuItem != null) {
                    menuItem.setVisible(!isSelectionMode);
                }
                // Clear is hidden in selection mode and when the list is grouped. The shuffle item
                // shows only in selection mode, while search and sort show only outside it.
                if ((menuItem = playlistActivity.clearItem) != null) {
                    menuItem.setVisible(!isSelectionMode && !isGrouped);
                }
                if ((menuItem = playlistActivity.shuffleItem) != null) {
                    menuItem.setVisible(isSelectionMode);
                }
                if ((menuItem = playlistActivity.sortItem) != null) {
                    menuItem.setVisible(!isSelectionMode);
                }
                // Both floating buttons hide in selection mode and show otherwise.
                if (isSelectionMode) {
                    FloatingActionButton floatingActionButton = playlistActivity.fab;
                    if (floatingActionButton != null) {
                        floatingActionButton.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fab");
                        throw null;
                    }
                    floatingActionButton = playlistActivity.shuffleButton;
                    if (floatingActionButton != null) {
                        floatingActionButton.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("shuffleButton");
                        throw null;
                    }
                } else {
                    FloatingActionButton floatingActionButton = playlistActivity.fab;
                    if (floatingActionButton != null) {
                        floatingActionButton.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fab");
                        throw null;
                    }
                    floatingActionButton = playlistActivity.shuffleButton;
                    if (floatingActionButton != null) {
                        floatingActionButton.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("shuffleButton");
                        throw null;
                    }
                }
                // The sort item switches grouping, so its title names the opposite of the current
                // state.
                if ((menuItem = playlistActivity.sortItem) != null) {
                    menuItem.setTitle(isGrouped ? "Ungroup" : "Group by Tempo");
                }
                // This runs last, so it overrides the steps above: a grouped list hides search,
                // clear and both floating buttons even outside selection mode.
                if (isGrouped) {
                    menuItem = playlistActivity.searchItem;
                    if (menuItem != null) {
                        menuItem.setVisible(false);
                    }
                    if ((menuItem = playlistActivity.clearItem) != null) {
                        menuItem.setVisible(false);
                    }
                    FloatingActionButton floatingActionButton = playlistActivity.fab;
                    if (floatingActionButton != null) {
                        floatingActionButton.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fab");
                        throw null;
                    }
                    floatingActionButton = playlistActivity.shuffleButton;
                    if (floatingActionButton != null) {
                        floatingActionButton.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("shuffleButton");
                        throw null;
                    }
                }
                return unit;
            }
            default: {
                // Any mode other than 0 expects PlaylistAction values.
                PlaylistAction playlistAction = (PlaylistAction)object;
                if (playlistAction instanceof PlayAction) {
                    PlayAction playAction = (PlayAction) playlistAction;
                    ArrayList songs = playAction.songs;
                    // The songs and their source name are handed to the handler before playback
                    // starts at startIndex, and then the player screen opens.
                    DelegatingHandler.getInstance().replaceSongs(playAction.sourceName, songs);
                    MusicService.startPlaySong(playlistActivity, playAction.startIndex);
                    playlistActivity.startActivity(new Intent(playlistActivity, PlayerActivity.class));
                } else if (playlistAction instanceof ToastMessage) {
                    MessageHelper.showMessage(playlistActivity, 0, ((ToastMessage) playlistAction).message);
                } else {
                    // Any other PlaylistAction subtype throws rather than being ignored.
                    throw new UnhandledCaseException('\0', 4);
                }
                return unit;
            }
        }
    }
}
