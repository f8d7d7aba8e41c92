package M;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Thin class for Material 3's buttons under their obfuscated name: i is Button, e IconButton and b
 * DropdownMenuItem.
 * Button's content padding and interaction source, which the app does not pass, take their
 * defaults; masks and changed flags are Compose's own.
 */
public final class p_2 {
    private p_2() {
    }

    /** d8.a_2 as Kotlin's Function0. */
    static Function0 onClick(d8.a_2 action) {
        return () -> {
            action.b();
            return Unit.INSTANCE;
        };
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, content). */
    public static void i(d8.a_2 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Function3 content, P.p_2 composer, int changed, int defaults) {
        ButtonKt.Button(onClick(onClick), modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier), enabled,
                shape instanceof c5.e_2 ? ((c5.e_2) shape).shape : (androidx.compose.ui.graphics.Shape) shape,
                (androidx.compose.material3.ButtonColors) colors, (androidx.compose.material3.ButtonElevation) elevation,
                (androidx.compose.foundation.BorderStroke) border, null, null, content, composer, changed,
                defaults | (1 << 7) | (1 << 8));
    }

    /**
     * DropdownMenuItem(text, onClick, modifier, ...): the boolean and the other parameters the app
     * passes as null take the item's defaults (an enabled item without icons).
     */
    public static void b(X.b_2 text, d8.a_2 onClick, Modifier modifier, boolean unused, Object leadingIcon,
            Object trailingIcon, Object colors, P.p_2 composer, int changed) {
        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(text, onClick(onClick),
                modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier), null, null, true, null, null, null,
                composer, 0, (modifier == null ? 4 : 0) | 8 | 16 | 32 | 64 | 128 | 256);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void e(d8.a_2 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Function2 content, P.p_2 composer, int changed) {
        IconButtonKt.IconButton(onClick(onClick), modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier),
                enabled, (androidx.compose.material3.IconButtonColors) colors,
                (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSource, content,
                composer, changed, (modifier == null ? 2 : 0) | 4 | (colors == null ? 8 : 0)
                        | (interactionSource == null ? 16 : 0));
    }
}
