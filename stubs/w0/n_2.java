package w0;

import kotlin.jvm.functions.Function0;

/**
 * Thin class for a layout node factory (ComposeUiNode.Constructor) under its obfuscated name.
 */
public final class n_2 implements Function0 {
    public final Function0 factory;

    public n_2(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
