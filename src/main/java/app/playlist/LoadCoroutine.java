package app.playlist;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine a drag step launches when the dragged item or the one it passes is the first
 * visible item: it scrolls the list to where it already is (the first visible item and its offset),
 * so the list stays put instead of following the moved first item.
 */
public final class LoadCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DragState state;
    public final Continuation<?> completion;

    public LoadCoroutine(DragState state, Continuation<?> completion) {
        this.state = state;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        LazyListState listState = state.listState.state;
        return listState.scrollToItem(listState.getFirstVisibleItemIndex(),
                listState.getFirstVisibleItemScrollOffset(), (Continuation) continuation);
    }
}
