package app.playlist;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One item of a list reordered by dragging: while it is the dragged item it is drawn above the
 * others and moved by the drag (GraphicsLayerUpdate); otherwise it slides to its new place when the
 * list's order changes. The content is a column body that also gets whether the item is dragged.
 */
public final class DraggableItems {
    private DraggableItems() {
    }

    /** The dragged item's modifier: drawn above the others and moved by the drag. */
    public static Modifier dragged(DragState dragState) {
        return GraphicsLayerModifierKt.graphicsLayer(ZIndexModifierKt.zIndex(Modifier.Companion, 1.0F),
                new GraphicsLayerUpdate(dragState, 0));
    }

    public static void DraggableItem(final LazyItemScope itemScope, final DragState dragState, final int index,
            final Modifier modifier, final X.b_2 content, P.p_2 composer, final int changed) {
        composer.startRestartGroup(-1582735427);
        Object current = dragState.currentIndex.getValue();
        final boolean dragging = current != null && (Integer) current == index;
        Modifier itemModifier;
        if (dragging) {
            itemModifier = dragged(dragState);
        } else {
            // animateItemPlacement's default: a spring without bounce, medium-low stiffness.
            itemModifier = itemScope.animateItemPlacement(Modifier.Companion,
                    AnimationSpecKt.spring(1.0F, 400.0F, null));
        }
        Modifier base = modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier);
        ColumnKt.Column(base.then(itemModifier), Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                new Function3() {
                    @Override
                    public Object invoke(Object columnScope, Object columnComposer, Object columnChanged) {
                        content.invoke(columnScope, dragging, P.p_2.of(columnComposer), 0);
                        return Unit.INSTANCE;
                    }
                }, composer, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object next, Object ignored) {
                    DraggableItem(itemScope, dragState, index, modifier, content, P.p_2.of(next),
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
