/*
 * Zero-argument callback that moves an integer state to a fixed index and then sets a boolean
 * state to false. Both kind values run these same steps in this order.
 */
package app.chords;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int index;
    public final MutableIntState pager;
    public final MutableState state;
    public final int kind;

    public ResetAction(int index, MutableIntState mutableIntState, MutableState mutableState, int kind) {
        this.kind = kind;
        this.index = index;
        this.pager = mutableIntState;
        this.state = mutableState;
    }

    @Override // d8.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The index stored at construction is written on every call, so repeated calls set
                // the same value.
                this.pager.setIntValue(this.index);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.pager.setIntValue(this.index);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
