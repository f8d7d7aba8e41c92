package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import composeadapters.Calls;
import composeadapters.FillElement;

/**
 * Thin class for Compose's size modifiers under their obfuscated name: a is fillMaxWidth(), b
 * fillMaxSize(), c height, f size, i width (from the empty modifier) and j widthIn(min, max).
 */
public final class b_2 {
    public static final FillElement a = new FillElement(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
    public static final FillElement b = new FillElement(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));

    private b_2() {
    }

    private static b0.n_2 size(String name, Modifier modifier, Object... args) {
        Object[] all = new Object[args.length + 1];
        all[0] = b0.n_2.unwrap(modifier);
        System.arraycopy(args, 0, all, 1, args.length);
        return b0.n_2.of((Modifier) Calls.call(SizeKt.class, name, all));
    }

    public static b0.n_2 c(Modifier modifier, float height) {
        return size("height-3ABfNKs", modifier, height);
    }

    public static b0.n_2 f(Modifier modifier, float size) {
        return size("size-3ABfNKs", modifier, size);
    }

    public static b0.n_2 i(float width) {
        return size("width-3ABfNKs", Modifier.Companion, width);
    }

    public static b0.n_2 j(float min, float max) {
        return size("widthIn-VpY3zN4", Modifier.Companion, min, max);
    }
}
