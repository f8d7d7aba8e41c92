/*
 * Ends the drag held in a shared DragState whenever a value is requested and returns Unit; both
 * kinds do the same, so kind does not change the outcome.
 */
package app.playlist;

import com.google.common.base.Supplier;
import kotlin.Unit;

public final class ScrollActionCallback implements Supplier {
    public final int kind;
    public final DragState state;

    public ScrollActionCallback(DragState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                state.endDrag();
                return Unit.INSTANCE;
            default:
                state.endDrag();
                return Unit.INSTANCE;
        }
    }
}
