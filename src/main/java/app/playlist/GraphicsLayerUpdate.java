/*
 * Three drag callbacks over one shared DragState, chosen by kind. Kind 0 shifts a graphics layer
 * vertically by the element displacement, and kind 1 shifts it by the current animated offset. Any
 * other kind takes the point where a drag starts and records the index and offset of the visible
 * item under it.
 */
package app.playlist;

import app.animation.LazyItemInfo;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class GraphicsLayerUpdate implements Function1 {
    public final int kind;
    public final DragState state;

    public GraphicsLayerUpdate(DragState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    GraphicsLayerScope layer = (GraphicsLayerScope) argument;
                    Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    layer.setTranslationY(state.getElementDisplacement());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    GraphicsLayerScope layer = (GraphicsLayerScope) argument;
                    Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                    // The animated value is cast to Number and converted to float.
                    layer.setTranslationY(((Number) state.animatedOffset.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    long position = ((Offset) argument).packedValue;
                    DragState dragState = state;
                    Iterator iterator = ((Iterable) dragState.listState.getLayoutInfo().visibleItemsInfo).iterator();
                    Object found = null;
                    // visible item lying under the point where the drag started
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        LazyItemInfo item = (LazyItemInfo) next;
                        int itemStart = item.offset;
                        int itemEnd = item.size + itemStart;
                        // Only the y coordinate matters, and it is truncated to an int. Bounds are
                        // inclusive, so y 250.7 becomes 250 and falls in an item at offset 200
                        // with size 80, which covers 200 to 280. On a shared edge the item listed
                        // first wins.
                        int y = (int) Offset.getY(position);
                        if (itemStart <= y && y <= itemEnd) {
                            found = next;
                            break;
                        }
                    }
                    LazyItemInfo startItem = (LazyItemInfo) found;
                    // If no visible item contains the point, currentIndex and initialOffset keep
                    // their previous values.
                    if (startItem != null) {
                        Integer index = startItem.index;
                        dragState.currentIndex.setValue(index);
                        int itemOffset = startItem.offset;
                        dragState.initialOffset.setIntValue(itemOffset);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
