package P;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Thin class for Compose's MutableState under its obfuscated name: a state the app reads with
 * getValue and, when it is writable, sets with setValue.
 */
public class X_2 extends R0_2 implements MutableState {
    public X_2(State state) {
        super(state);
    }

    @Override
    public void setValue(Object value) {
        ((MutableState) state).setValue(value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public kotlin.jvm.functions.Function1 component2() {
        return ((MutableState) state).component2();
    }
}
