/*
 * Adapts a Compose MutableState into a one-argument callback. Invoking it casts the argument to
 * Boolean, stores it in the state and returns Unit. Both kind values take this same path.
 */
package app.chords;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final MutableState state;
    public final int kind;

    public BooleanStateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // d8.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            default:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
