package r8;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kotlinx.coroutines' StateFlow factory under its obfuscated name: b(value) is MutableStateFlow.
 */
public final class C_2 {
    private C_2() {
    }

    public static M_2 b(Object value) {
        return new M_2(StateFlowKt.MutableStateFlow(value));
    }
}
