/*
 * Holds the bodies of two composable lambdas, picked by mode; the three Object fields mean
 * different things in each mode. Mode 0 draws the chord picker. It reads the dialog's two selected
 * indexes, the note labels from second, the chord labels from third and the app's note naming
 * convention. It passes them to z_2.a with an ActionFunction bound to the dialog. Any other mode
 * draws the playlist: third is a state holding PlaylistUiState, first is the PlaylistViewModel,
 * and second is a one-argument callback forwarded unchanged to SongListScreen.SongList.
 */
package app.chords;

import analytics.Language;
import app.ui.ActionFunction;

import H.k0_2;

import app.playlist.SongMovedReference;
import app.playlist.SongListScreen;
import app.playlist.PlaylistUiState;
import app.playlist.PlaylistViewModel;

import P.X_2;

import R7.z_2;

import com.zallatix.BacktrackitApp;
import kotlin.Unit;

public final class PickerContent implements d8.e_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public PickerContent(Object first, Object second, Object third, int mode) {
        super();
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object i(Object receiver, Object p2) {
        switch (mode) {
            case 0: {
                P.p_2 composer = (P.p_2) receiver;
                int intValue = ((Number) p2).intValue();
                // Same skip test as in PickerBody: the low two bits equal to 2, for example p2 =
                // 2, together with composer.z() true, send control to N() instead of the body.
                if ((intValue & 0x3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    PickerDialogFragment dialog = (PickerDialogFragment) this.first;
                    // Both indexes are read from the fragment on each pass through this branch, so
                    // z_2.a receives whatever values the fragment holds at that moment.
                    int firstIndex = dialog.firstIndex;
                    int secondIndex = dialog.secondIndex;
                    String[] chordLabels = (String[]) this.third;
                    Language convention = BacktrackitApp.noteNamingConvention;
                    composer.S(-452126070);
                    boolean changed = composer.h(dialog);

                    Object rememberedValue = composer.I();
                    // A new ActionFunction is created only when composer.h(dialog) is true or the
                    // slot holds P.l_2.a; otherwise the object from composer.I() is reused.
                    if (changed || rememberedValue == P.l_2.a) {
                        rememberedValue = new ActionFunction(3, dialog);
                        composer.c0(rememberedValue);
                    }
                    d8.c_2 onChange = (d8.c_2) rememberedValue;
                    composer.q(false);

                    z_2.a(firstIndex, secondIndex, (String[]) this.second, chordLabels, convention, onChange, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                P.p_2 composer = (P.p_2) receiver;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 0x3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // The state is read on each pass, so uiState is the value current at that
                    // pass.
                    PlaylistUiState uiState = (PlaylistUiState) ((X_2) this.third).getValue();

                    // Function references to the view model, remembered per instance.
                    composer.S(86185541);
                    PlaylistViewModel viewModel = (PlaylistViewModel) this.first;
                    boolean changed = composer.h(viewModel);
                    Object songClickValue = composer.I();
                    Object empty = P.l_2.a;
                    if (changed || songClickValue == empty) {
                        // k0_2 is given the view model, its class, the method name and the JVM
                        // signature of onSongClick(SongFile). It is rebuilt only when composer.h
                        // reports a different view model or the slot holds P.l_2.a.
                        songClickValue = new k0_2(1, viewModel, PlaylistViewModel.class, "onSongClick",
                                "onSongClick(Lcom/zallatix/backtrackit/objects/SongFile;)V", 0, 1);
                        composer.c0(songClickValue);
                    }
                    e8.g_2 songClickReference = (e8.g_2) songClickValue;
                    composer.q(false);
                    d8.c_2 onSongClick = (d8.c_2) songClickReference;

                    composer.S(86188165);
                    PlaylistViewModel movedViewModel = (PlaylistViewModel) this.first;
                    boolean movedChanged = composer.h(movedViewModel);
                    Object songMovedValue = composer.I();
                    if (movedChanged || songMovedValue == empty) {
                        // The reference to onSongMoved(int, int) is both stored and assigned to
                        // songMovedValue, so either branch leaves songMovedValue holding the
                        // reference that is cast below.
                        SongMovedReference reference = new SongMovedReference(2, 0, PlaylistViewModel.class, movedViewModel, "onSongMoved", "onSongMoved(II)V");
                        composer.c0(reference);
                        songMovedValue = reference;
                    }
                    e8.g_2 songMovedReference = (e8.g_2) songMovedValue;
                    composer.q(false);
                    d8.e_2 onSongMoved = (d8.e_2) songMovedReference;
                    SongListScreen.SongList(uiState, onSongClick, (d8.c_2) this.second, onSongMoved, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
