package w0;

import kotlin.jvm.functions.Function2;

/**
 * Thin class for a layout node property setter (ComposeUiNode.Set...) under its obfuscated name;
 * P.d_2.O applies it to the node being composed.
 */
public final class h_2 implements Function2 {
    public final Function2 setter;

    public h_2(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return setter.invoke(node, value);
    }
}
