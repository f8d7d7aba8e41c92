/*
 * Supplies composable content as a Function2 over a composer and an integer of changed flags.
 * Kinds 0 and 1 pass a Boolean read from a MutableState to M.z_2.a.a. Any other kind shows the
 * playlist screen for a PlaylistActivity through SongListContent.SongListScreen. Every kind first
 * tests the flags and may call the composer's N() instead of emitting content.
 */
package app.chords;

import androidx.compose.runtime.MutableState;

import app.playlist.PlaylistViewModel;
import app.playlist.SongListContent;

import app.ui.ActionFunction;

import com.zallatix.backtrackit.activities.PlaylistActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ScreenContent implements Function2 {
    public final int kind;
    /**
     * Holds a MutableState for kinds 0 and 1 and a PlaylistActivity otherwise. The cast in invoke
     * fails if the object does not match the kind.
     */
    public final Object target;

    public ScreenContent(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // d8.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                P.p_2 composer = (P.p_2) obj;
                // The content is bypassed only when the low two bits of the flags equal 2 and
                // composer.z() returns true. Flags 6 (binary 110) give 2, while flags 1 give 1 and
                // always emit.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    M.z_2.a.a((Boolean) ((MutableState) this.target).getValue(), composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                P.p_2 indicatorComposer = (P.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && indicatorComposer.z()) {
                    indicatorComposer.N();
                } else {
                    M.z_2.a.a((Boolean) ((MutableState) this.target).getValue(), indicatorComposer, 0);
                }
                return Unit.INSTANCE;
            default:
                P.p_2 screenComposer = (P.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && screenComposer.z()) {
                    screenComposer.N();
                } else {
                    PlaylistActivity playlistActivity = (PlaylistActivity) this.target;
                    PlaylistViewModel playlistViewModel = playlistActivity.viewModel;
                    if (playlistViewModel == null) {
                        // viewModel must be set before this content runs; otherwise this call
                        // throws.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    screenComposer.S(-1350080885);
                    boolean changed = screenComposer.h(playlistActivity);
                    Object items = screenComposer.I();
                    // The object from I() is reused unless h(playlistActivity) returns true or
                    // that object equals P.l_2.a. In either of those cases a new ActionFunction is
                    // built and passed to c0.
                    if (changed || items == P.l_2.a) {
                        items = new ActionFunction(2, playlistActivity);
                        screenComposer.c0(items);
                    }
                    Function1 onAction = (Function1) items;
                    screenComposer.q(false);
                    SongListContent.SongListScreen(playlistViewModel, onAction, screenComposer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
