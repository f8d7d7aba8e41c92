/*
 * Handles each step of dragging a lazy-list row to reorder it, plus two forwarding cases, chosen
 * by kind. Kind 1 adds each drag's vertical amount to the shared DragState. It then either moves
 * the dragged item onto the visible item under its middle through onMove, or, when no item lies
 * there, sends a scroll request for how far the item reaches past the viewport. Kind 0 passes a
 * move to the function a State currently holds, and other kinds render a content block.
 */
package app.playlist;

import app.animation.LazyItemInfo;
import app.animation.LazyListState;
import composable.ComposableLambda;
import container.ContentContainer;
import coroutines.Builders;
import kotlin.jvm.functions.Function2;
import geometry.Offset;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.ranges.RangesKt;
import runtime.ChangedFlags;
import runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

import java.util.Iterator;

public final class DragUpdateAction implements Function2 {
    public final int kind;
    public final Object target;

    public DragUpdateAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used for the content-rendering case: kind is fixed at 2, so invoke takes the default branch,
     * and changed is not stored.
     */
    public DragUpdateAction(ComposableLambda content, int changed) {
        this.kind = 2;
        this.target = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    Integer from = (Integer) first;
                    from.getClass();
                    Integer to = (Integer) second;
                    to.getClass();
                    ((Function2) ((State) target).getValue()).invoke(from, to);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    PointerInputChange change = (PointerInputChange) first;
                    Offset dragAmount = (Offset) second;
                    change.consume();
                    long amount = dragAmount.packedValue;
                    DragState state = (DragState) target;
                    MutableFloatState draggedDistance = state.draggedDistance;
                    float distance = draggedDistance.getFloatValue();
                    // Only the y component of the drag is used. The distance is accumulated before
                    // the checks below, so the sign test in the overscroll step already includes
                    // this event's movement.
                    draggedDistance.setFloatValue(Offset.getY(amount) + distance);
                    LazyItemInfo current = state.getCurrentElement();
                    if (current != null) {
                        float itemOffset = current.offset;
                        float startOffset = state.getElementDisplacement() + itemOffset;
                        float endOffset = current.size + startOffset;
                        // Example: offset 100, displacement 30 and size 60 give start 130, end 190
                        // and middle 160. The middle is truncated to an int before it is compared
                        // with item bounds.
                        float middleOffset = (endOffset - startOffset) / 2.0F + startOffset;
                        LazyListState listState = state.listState;
                        Iterator iterator = ((Iterable) listState.getLayoutInfo().visibleItemsInfo).iterator();
                        int currentIndex = current.index;
                        Object found = null;
                        // another visible item lying under the middle of the dragged one
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            LazyItemInfo item = (LazyItemInfo) next;
                            int itemStart = item.offset;
                            int itemEnd = item.size + itemStart;
                            int middle = (int) middleOffset;
                            // Bounds are inclusive at both ends, so a middle exactly on the edge
                            // shared by two items matches whichever comes first in the visible
                            // list. The dragged item itself is skipped by its index.
                            if (itemStart <= middle && middle <= itemEnd && currentIndex != item.index) {
                                found = next;
                                break;
                            }
                        }
                        LazyItemInfo targetItem = (LazyItemInfo) found;
                        if (targetItem != null) {
                            // A coroutine is launched in the state's scope when either the dragged
                            // item or the target item is the first visible one; the move below is
                            // made in either case.
                            if (currentIndex == listState.getFirstVisibleItemIndex()
                                    || targetItem.index == listState.getFirstVisibleItemIndex()) {
                                LoadCoroutine block = new LoadCoroutine(state, null);
                                Builders.launch(state.scope, null, block, 3);
                            }
                            Integer from = currentIndex;
                            int targetIndex = targetItem.index;
                            Integer to = targetIndex;
                            state.onMove.invoke(from, to);
                            Integer newIndex = targetIndex;
                            state.currentIndex.setValue(newIndex);
                        } else {
                            float overscroll;
                            // Dragging down compares the item's end with the viewport end, clamped
                            // to at least 0. Dragging up compares its start with the viewport
                            // start, clamped to at most 0. Example: end 1050 with viewport end
                            // 1000 sends 50, while end 950 gives 0 and nothing is sent.
                            if (draggedDistance.getFloatValue() > 0.0F) {
                                overscroll = RangesKt.coerceAtLeast(endOffset - listState.getLayoutInfo().viewportEndOffset, 0.0F);
                            } else if (draggedDistance.getFloatValue() < 0.0F) {
                                overscroll = RangesKt.coerceAtMost(startOffset - listState.getLayoutInfo().viewportStartOffset, 0.0F);
                            } else {
                                overscroll = 0.0F;
                            }
                            if (overscroll != 0.0F) {
                                Float scrollAmount = overscroll;
                                state.scrollRequests.send(scrollAmount);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ChangedFlags.update(7);
                    ContentContainer.content((ComposableLambda) target, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
