package P;

import androidx.compose.runtime.MutableIntState;

/**
 * Thin class for Compose's MutableIntState under its obfuscated name: f() is getIntValue.
 */
public class c0_2 implements MutableIntState {
    public final MutableIntState state;

    public c0_2(MutableIntState state) {
        this.state = state;
    }

    /** getIntValue. */
    public final int f() {
        return state.getIntValue();
    }

    @Override
    public int getIntValue() {
        return state.getIntValue();
    }

    @Override
    public void setIntValue(int value) {
        state.setIntValue(value);
    }

    @Override
    public void setValue(Integer value) {
        state.setIntValue(value);
    }

    @Override
    public Integer component1() {
        return state.component1();
    }

    @Override
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> component2() {
        return state.component2();
    }
}
