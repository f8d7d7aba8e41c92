package app.playlist;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import app.animation.LazyItemInfo;
import app.animation.LazyListState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.SendChannel;

/**
 * The state of a drag-to-reorder list: which item is dragged (currentIndex, null when none), where
 * it started (initialOffset) and how far it has moved (draggedDistance). onMove gets (from, to)
 * each time the dragged item passes another; scrollRequests carries the amounts the list should
 * scroll while the item is held past its edge.
 */
public final class DragState {
    public final LazyListState listState;
    public final CoroutineScope scope;
    public final Function2 onMove;
    public final MutableState currentIndex = SnapshotStateKt.mutableStateOf(null,
            SnapshotStateKt.structuralEqualityPolicy());
    public final MutableIntState initialOffset = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableFloatState draggedDistance = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
    /** How far the dropped item still is from its place; the list animates it back to 0. */
    public final MutableFloatState animatedOffset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
    public final ScrollRequests scrollRequests = new ScrollRequests();

    public DragState(LazyListState listState, CoroutineScope scope, Function2 onMove) {
        this.listState = listState;
        this.scope = scope;
        this.onMove = onMove;
    }

    /** The dragged item while it is visible, else null. */
    public LazyItemInfo getCurrentElement() {
        Object index = currentIndex.getValue();
        if (index == null) {
            return null;
        }
        for (Object item : listState.getLayoutInfo().visibleItemsInfo) {
            if (((LazyItemInfo) item).index == (Integer) index) {
                return (LazyItemInfo) item;
            }
        }
        return null;
    }

    /** How far the dragged item is drawn from its slot in the list (0 when nothing is dragged). */
    public float getElementDisplacement() {
        LazyItemInfo current = getCurrentElement();
        if (current == null) {
            return 0.0F;
        }
        return initialOffset.getIntValue() + draggedDistance.getFloatValue() - current.offset;
    }

    /** Ends the drag: the item is let go where it is and animates into its slot. */
    public void endDrag() {
        animatedOffset.setFloatValue(getElementDisplacement());
        draggedDistance.setFloatValue(0.0F);
        currentIndex.setValue(null);
        initialOffset.setIntValue(0);
    }

    /** The scroll amounts the list reads from channel; send never waits (a newer amount replaces one not yet read). */
    public static final class ScrollRequests {
        public final Channel channel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);

        public void send(Float amount) {
            try {
                SendChannel.class.getMethod("trySend-JP2dKIU", Object.class).invoke(channel, amount);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
