package P;

import androidx.compose.runtime.State;

/**
 * Thin class for Compose's State under its obfuscated name (the state collectAsState gives):
 * getValue reads it and records the read.
 */
public class R0_2 implements State {
    public final State state;

    public R0_2(State state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }
}
