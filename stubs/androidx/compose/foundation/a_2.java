package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.Unit;

import composeadapters.Calls;

/**
 * Thin class for Compose's background and clickable modifiers under their obfuscated name: a is
 * background(brush), b background(color, shape) and e clickable(enabled, onClick) with Kotlin's
 * defaults mask (bit 0 enabled).
 */
public final class a_2 {
    private a_2() {
    }

    public static b0.n_2 a(Modifier modifier, Brush brush) {
        return b0.n_2.of(BackgroundKt.background(b0.n_2.unwrap(modifier), brush, RectangleShapeKt.getRectangleShape(),
                1.0F));
    }

    public static b0.n_2 b(Modifier modifier, long color, c5.e_2 shape) {
        return b0.n_2.of((Modifier) Calls.call(BackgroundKt.class, "background-bw27NRU", b0.n_2.unwrap(modifier),
                color, shape.shape));
    }

    public static b0.n_2 e(Modifier modifier, boolean enabled, d8.a_2 onClick, int mask) {
        kotlin.jvm.functions.Function0 click = () -> {
            onClick.b();
            return Unit.INSTANCE;
        };
        return b0.n_2.of((Modifier) Calls.call(ClickableKt.class, "clickable-XHw0xAI", b0.n_2.unwrap(modifier),
                (mask & 1) != 0 || enabled, null, null, click));
    }
}
