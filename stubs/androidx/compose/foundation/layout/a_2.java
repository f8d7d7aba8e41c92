package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import composeadapters.Calls;

/**
 * Thin class for Compose's padding modifiers under their obfuscated name: c pads all sides, d
 * horizontally and vertically, e the same with Kotlin's defaults mask (bit 0 horizontal, bit 1
 * vertical), f each side with its mask (start, top, end, bottom).
 */
public final class a_2 {
    private a_2() {
    }

    public static b0.n_2 c(Modifier modifier, float all) {
        return b0.n_2.of((Modifier) Calls.call(PaddingKt.class, "padding-3ABfNKs", b0.n_2.unwrap(modifier), all));
    }

    public static b0.n_2 d(Modifier modifier, float horizontal, float vertical) {
        return b0.n_2.of((Modifier) Calls.call(PaddingKt.class, "padding-VpY3zN4", b0.n_2.unwrap(modifier),
                horizontal, vertical));
    }

    public static b0.n_2 e(Modifier modifier, float horizontal, float vertical, int mask) {
        return d(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static b0.n_2 f(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return b0.n_2.of((Modifier) Calls.call(PaddingKt.class, "padding-qDBjuR0", b0.n_2.unwrap(modifier),
                (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top, (mask & 4) != 0 ? 0.0F : end,
                (mask & 8) != 0 ? 0.0F : bottom));
    }
}
