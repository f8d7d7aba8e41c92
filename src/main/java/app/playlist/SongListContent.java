package app.playlist;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

import com.zallatix.backtrackit.objects.SongFile;

import kotlin.coroutines.EmptyCoroutineContext;


import composeadapters.Calls;

import runtime.Composer;

/**
 * The playlist screen's song list. Its rows are keyed by where the song lives, so a song keeps
 * its row (and its drag state) when the list is reordered or filtered. A row shows the song's
 * title and artist; a tap calls onClick and a long press onLongClick with the song.
 */
public final class SongListContent {
    /** Background of a selected row (translucent white). */
    public static final long SELECTED_ROW_COLOR = 0x33FFFFFFL << 32;
    /** Title colour of the song the player is on (amber). */
    public static final long LOCATED_TITLE_COLOR = 0xFFFFB300L << 32;
    /** Text-defaults mask for Text with only the text set (M.J0_2.b). */
    private static final int TEXT_ONLY = 131070;
    /** Text-defaults mask for Text with the text and its colour set. */
    private static final int TEXT_AND_COLOR = 131066;

    private SongListContent() {
    }

    /**
     * Where the song lives: its file path, or its media id for a song without a path.
     */
    public static String getSongLocation(SongFile song) {
        String path = song.getPath();
        return path != null ? path : "id:" + song.getId();
    }

    /**
     * The key a song row gets in the list (the song's location), which tells the rows apart.
     */
    public static String songDescription(SongFile song) {
        return getSongLocation(song);
    }

    /**
     * One song: title over artist, highlighted when selected, the title tinted when the player is
     * on this song (songLocated). A disabled row does not react to taps.
     */
    public static void SongRow(final SongFile song, final boolean selected, final Function1 onClick,
            final Function1 onLongClick, final boolean enabled, final boolean songLocated, Composer composer,
            final int changed, final int defaults) {
        composer.startRestartGroup(-1706315113);
        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        if (selected) {
            modifier = (Modifier) Calls.call(BackgroundKt.class, "background-bw27NRU", modifier,
                    SELECTED_ROW_COLOR, RectangleShapeKt.getRectangleShape());
        }
        Function0 click = new Function0() {
            @Override
            public Object invoke() {
                if (onClick != null) {
                    onClick.invoke(song);
                }
                return Unit.INSTANCE;
            }
        };
        Function0 longClick = onLongClick == null ? null : new Function0() {
            @Override
            public Object invoke() {
                onLongClick.invoke(song);
                return Unit.INSTANCE;
            }
        };
        modifier = (Modifier) Calls.call(ClickableKt.class, "combinedClickable-cJG_KMw", modifier, enabled, null,
                null, null, longClick, null, click);
        modifier = (Modifier) Calls.call(PaddingKt.class, "padding-VpY3zN4", modifier, 16.0f, 10.0f);
        final String title = song.getTitle() != null ? song.getTitle() : "";
        final String artist = song.getArtistName();
        ColumnKt.Column(modifier, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), new Function3() {
            @Override
            public Object invoke(Object scope, Object columnComposer, Object columnChanged) {
                Composer inner = (Composer) P.p_2.of(columnComposer);
                if (songLocated) {
                    M.J0_2.b(title, null, LOCATED_TITLE_COLOR, 0L, 0L, null, 0L, 0, false, 0, 0, null, inner, 0, 0,
                            TEXT_AND_COLOR);
                } else {
                    M.J0_2.b(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, inner, 0, 0, TEXT_ONLY);
                }
                if (artist != null && artist.length() > 0) {
                    M.J0_2.b(artist, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, inner, 0, 0, TEXT_ONLY);
                }
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object next, Object ignored) {
                    SongRow(song, selected, onClick, onLongClick, enabled, songLocated, (Composer) P.p_2.of(next),
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The playlist screen: the songs of the view model's state (its state flow of PlaylistUiState).
     * A tap on a song calls the view model's onSongClick, a long press hands the song to onAction
     * (the song options); while the state is in selection mode the checked songs show as selected.
     */
    public static void SongListScreen(final Object viewModel, final Function1 onAction, P.p_2 composerIn,
            final int changed) {
        // Every composer the app gets is a Composer (P.p_2.of makes them).
        Composer composer = (Composer) composerIn;
        composer.startRestartGroup(-370297146);
        Object uiState = SnapshotStateKt.collectAsState(((PlaylistViewModel) viewModel).state,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        Function1 onSongClick = new Function1() {
            @Override
            public Object invoke(Object song) {
                ((PlaylistViewModel) viewModel).onSongClick((SongFile) song);
                return Unit.INSTANCE;
            }
        };
        SongListScreen.SongList(uiState, onSongClick, onAction, null, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object next, Object ignored) {
                    SongListScreen(viewModel, onAction, (Composer) P.p_2.of(next),
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The state's songs (its items, already filtered by the search) as SongListScreen.SongList shows
     * them; onMove is not used, as a searched list is not reordered.
     */
    public static void SearchableSongList(PlaylistUiState state, Function1 onClick, Function1 onLongClick,
            Function2 onMove, Composer composer, int changed) {
        SongListScreen.SongList(state, onClick, onLongClick, null, composer, changed);
    }

    /** The songs as a list reordered by dragging (DraggableSongs). */
    public static void DraggableSongList(List songs, Function1 onClick, Function1 onLongClick, Function2 onMove,
            Composer composer, int changed) {
        DraggableSongs.DraggableSongList(songs, onClick, onLongClick, onMove, composer, changed);
    }

    /**
     * The songs as a scrolling list of rows with dividers.
     */
    public static void SongsList(List tracks, Function1 onClick, Function1 onLongClick, Composer composer, int changed) {
        songList(tracks, false, onClick, onLongClick, composer, changed, -1221707733);
    }

    /**
     * The songs as a scrolling list; when selectable, the rows of checked songs show as selected.
     */
    public static void FilteredSongsList(List tracks, boolean selectable, Function1 onClick, Function1 onLongClick,
            Composer composer, int changed) {
        songList(tracks, selectable, onClick, onLongClick, composer, changed, 1373004187);
    }

    private static void songList(final List tracks, final boolean selectable, final Function1 onClick,
            final Function1 onLongClick, Composer composer, final int changed, final int key) {
        composer.startRestartGroup(key);
        Function1 content = new Function1() {
            @Override
            public Object invoke(Object receiver) {
                LazyListScope scope = (LazyListScope) receiver;
                scope.items(tracks.size(), new Function1() {
                    @Override
                    public Object invoke(Object index) {
                        return "t:" + getSongLocation((SongFile) tracks.get(((Number) index).intValue()));
                    }
                }, new Function1() {
                    @Override
                    public Object invoke(Object index) {
                        return null;
                    }
                }, new Function4() {
                    @Override
                    public Object invoke(Object itemScope, Object index, Object itemComposer, Object itemChanged) {
                        Composer inner = (Composer) P.p_2.of(itemComposer);
                        SongFile song = (SongFile) tracks.get(((Number) index).intValue());
                        SongRow(song, selectable && song.isChecked, onClick, onLongClick, true, false, inner, 0, 0);
                        Calls.call(DividerKt.class, "Divider-9IZ8Weo", null, 0.0f, 0L, inner, 0, 7);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };
        // Every parameter but the content takes its default (mask 0xff).
        LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, content, composer, 0, 0xff);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object next, Object ignored) {
                    songList(tracks, selectable, onClick, onLongClick, (Composer) P.p_2.of(next),
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), key);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
