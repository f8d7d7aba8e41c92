/*
 * Shows the playlist's songs in a lazy column that the user reorders by long-press dragging. A
 * DragState is remembered once per composition, and its move callback reads the newest onMove
 * through a State. Pointer input sends each drag's start, moves, drop and cancel to handler
 * objects that share that DragState. A launched effect collects the state's scroll channel and
 * scrolls the list by each amount. Each row is a column holding a SongRow and a divider, and the
 * held row is lifted above the others.
 */
package app.playlist;

import java.util.List;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.ScrollExtensionsKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import com.zallatix.backtrackit.objects.SongFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import geometry.Offset;
import material.Dividers;
import resources.ColorResources;
import runtime.Composer;

/**
 * The playlist's songs as a list the user reorders: a long press picks a song up (GraphicsLayerUpdate
 * finds it), dragging moves it (DragUpdateAction, which reports each swap to onMove as (from, to) and
 * asks the list to scroll when the song is held past an edge), and letting go drops it
 * (ScrollActionCallback). Taps and long taps on a row go to onClick and onLongClick.
 */
public final class DraggableSongs {
    /**
     * Only the static composable below is used, so the class is never instantiated.
     */
    private DraggableSongs() {
    }

    public static void DraggableSongList(final List songs, final Function1 onClick, final Function1 onLongClick,
            final Function2 onMove, Composer composer, final int changed) {
        // The restart group opened here is closed by endRestartGroup at the end, and the scope
        // that call returns reruns this function.
        composer.startRestartGroup(-1410722301);
        // The list starts at its first item with no offset and keeps its scroll position across
        // recompositions.
        androidx.compose.foundation.lazy.LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
        // The drag reads the latest onMove through a State, so a new onMove does not restart it.
        State onMoveState = SnapshotStateKt.rememberUpdatedState(onMove, composer, 0);
        // The remembered slot is empty only on the first composition, so the DragState, its scope
        // and its move action are built once and then reused.
        composer.startReplaceableGroup(-1410722000);
        Object remembered = composer.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            remembered = new DragState(new app.animation.LazyListState(listState), scope,
                    new DragUpdateAction(0, onMoveState));
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        // The cast holds because this group's slot only ever stores the DragState made above.
        final DragState dragState = (DragState) remembered;
        // Scroll requests are served one after the other while the list is shown.
        final androidx.compose.foundation.lazy.LazyListState scrolled = listState;
        // The effect is keyed on dragState, which never changes here, so the collection starts
        // once and lasts while the list is composed. Because the channel is conflated, amounts
        // sent during a running scroll collapse into the newest one.
        EffectsKt.LaunchedEffect(dragState, new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                // scrollBy suspends until the scroll is applied, so the next amount is received
                // only after the previous one is done.
                FlowCollector collector = (amount, emitContinuation) -> ScrollExtensionsKt.scrollBy(scrolled,
                        ((Number) amount).floatValue(), (Continuation) emitContinuation);
                return FlowKt.receiveAsFlow(dragState.scrollRequests.channel).collect(collector, (Continuation) continuation);
            }
        }, composer, 0);
        // Gesture detection is keyed on dragState too, so it is not restarted when songs or
        // callbacks change.
        Modifier modifier = SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, dragState,
                new Function2() {
                    @Override
                    public Object invoke(Object pointerScope, Object continuation) {
                        // The four handlers are made once per pointer-input block and all work on
                        // the same DragState. Drop and cancel share one class with different
                        // selectors.
                        final GraphicsLayerUpdate onStart = new GraphicsLayerUpdate(dragState, 2);
                        final DragUpdateAction onDrag = new DragUpdateAction(1, dragState);
                        final ScrollActionCallback onEnd = new ScrollActionCallback(dragState, 0);
                        final ScrollActionCallback onCancel = new ScrollActionCallback(dragState, 1);
                        // A drag starts only after a long press, so short taps still reach the
                        // rows and ordinary swipes still scroll the list. The lambdas follow the
                        // detector's order: start, end, cancel, drag.
                        return DragGestureDetectorKt.detectDragGesturesAfterLongPress(
                                (androidx.compose.ui.input.pointer.PointerInputScope) pointerScope,
                                offset -> {
                                    onStart.invoke(Offset.of(offset));
                                    return Unit.INSTANCE;
                                },
                                () -> {
                                    onEnd.get();
                                    return Unit.INSTANCE;
                                },
                                () -> {
                                    onCancel.get();
                                    return Unit.INSTANCE;
                                },
                                (change, amount) -> {
                                    // amount is the movement since the previous drag event, not
                                    // since the drag began.
                                    onDrag.invoke(change, Offset.of(amount));
                                    return Unit.INSTANCE;
                                },
                                (Continuation) continuation);
                    }
                });
        Function1 content = new Function1() {
            @Override
            public Object invoke(Object receiver) {
                ((LazyListScope) receiver).items(songs.size(), new Function1() {
                    @Override
                    public Object invoke(Object index) {
                        return SongListContent.getSongLocation((SongFile) songs.get(((Number) index).intValue()));
                    }
                }, new Function1() {
                    @Override
                    public Object invoke(Object index) {
                        // A null content type puts every row in one reuse pool.
                        return null;
                    }
                }, new Function4() {
                    @Override
                    public Object invoke(Object itemScope, Object index, Object itemComposer, Object itemChanged) {
                        Composer inner = (Composer) P.p_2.of(itemComposer);
                        final int position = ((Number) index).intValue();
                        final SongFile song = (SongFile) songs.get(position);
                        Modifier row = Modifier.Companion;
                        // currentIndex holds a list position, so a row counts as held only while
                        // its current position matches it.
                        Object dragged = dragState.currentIndex.getValue();
                        if (dragged != null && (Integer) dragged == position) {
                            // The held song is drawn above the others, where the finger has moved it.
                            row = DraggableItems.dragged(dragState);
                        }
                        ColumnKt.Column(row, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), new Function3() {
                            @Override
                            public Object invoke(Object columnScope, Object columnComposer, Object columnChanged) {
                                Composer column = (Composer) P.p_2.of(columnComposer);
                                // Every row gets the same onClick and onLongClick, which receive
                                // the song the row shows.
                                SongListContent.SongRow(song, false, onClick, onLongClick, true, false, column, 0, 0);
                                Dividers.divider(null, 0.0F, ColorResources.colorResource(2131099814, column), column, 0);
                                return Unit.INSTANCE;
                            }
                        }, inner, 0, 0);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };
        // The modifier and the state are given; the other parameters take their defaults.
        LazyDslKt.LazyColumn(modifier, listState, null, false, null, null, null, false, content, composer, 0, 0xfc);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object next, Object ignored) {
                    // Setting the low changed bit makes the rerun recompose this list instead of
                    // skipping it as unchanged.
                    DraggableSongList(songs, onClick, onLongClick, onMove, (Composer) P.p_2.of(next),
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
