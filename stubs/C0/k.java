/*
 * Semantics block that sets the test tag only when kind is 2.
 */
package C0;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics properties block under its obfuscated name; kind 2 sets the test tag value.
 */
public final class k implements Function1 {
    public final Object value;
    public final int kind;

    public k(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 2) {
            SemanticsPropertiesKt.setTestTag((SemanticsPropertyReceiver) receiver, (String) value);
        }
        return Unit.INSTANCE;
    }
}
