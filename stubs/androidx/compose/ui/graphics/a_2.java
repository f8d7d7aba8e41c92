package androidx.compose.ui.graphics;

import androidx.compose.ui.Modifier;

/**
 * Thin class for Compose's Modifier.graphicsLayer(block) under its obfuscated name.
 */
public final class a_2 {
    private a_2() {
    }

    /** block gets the layer scope as an h0.C_2. */
    public static b0.n_2 a(Modifier modifier, d8.c_2 block) {
        kotlin.jvm.functions.Function1<GraphicsLayerScope, kotlin.Unit> layer = scope -> {
            h0.C_2 wrapped = new h0.C_2(scope);
            block.invoke(wrapped);
            wrapped.flush();
            return kotlin.Unit.INSTANCE;
        };
        return b0.n_2.of(GraphicsLayerModifierKt.graphicsLayer(b0.n_2.unwrap(modifier), layer));
    }
}
