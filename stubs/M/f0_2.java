package M;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Thin class for Material 3's OutlinedTextField under its obfuscated name, with the parameters the
 * minified build kept: a(value, onValueChange, modifier, isError, readOnly, textStyle, trailingIcon,
 * label, placeholder, leadingIcon, maxLines, minLines, interactionSource, shape, colors, composer,
 * changed). Nulls and zeros take OutlinedTextField's defaults; the field is enabled.
 */
public final class f0_2 {
    private f0_2() {
    }

    public static void a(String value, final d8.c_2 onValueChange, Modifier modifier, boolean isError, boolean readOnly,
            Object textStyle, X.b_2 trailingIcon, X.b_2 label, X.b_2 placeholder, X.b_2 leadingIcon, int maxLines,
            int minLines, Object interactionSource, Object shape, Object colors, P.p_2 composer, int changed) {
        Function1 onChange = text -> {
            onValueChange.invoke(text);
            return Unit.INSTANCE;
        };
        // Defaults mask by parameter position: enabled (3), prefix (10), suffix (11), supporting text
        // (12), visual transformation (14), keyboard options (15) and actions (16), single line (17),
        // and each parameter passed as null or 0.
        int defaults = (1 << 3) | (1 << 10) | (1 << 11) | (1 << 12) | (1 << 14) | (1 << 15) | (1 << 16) | (1 << 17);
        defaults |= modifier == null ? 1 << 2 : 0;
        defaults |= textStyle == null ? 1 << 5 : 0;
        defaults |= label == null ? 1 << 6 : 0;
        defaults |= placeholder == null ? 1 << 7 : 0;
        defaults |= leadingIcon == null ? 1 << 8 : 0;
        defaults |= trailingIcon == null ? 1 << 9 : 0;
        defaults |= maxLines == 0 ? 1 << 18 : 0;
        defaults |= minLines == 0 ? 1 << 19 : 0;
        defaults |= interactionSource == null ? 1 << 20 : 0;
        defaults |= shape == null ? 1 << 21 : 0;
        defaults |= colors == null ? 1 << 22 : 0;
        OutlinedTextFieldKt.OutlinedTextField(value, onChange,
                modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier), true, readOnly,
                textStyle instanceof E0.w_2 ? ((E0.w_2) textStyle).style : null, label, placeholder, leadingIcon,
                trailingIcon, null, null, null, isError, null, null, null, true, maxLines, minLines,
                (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSource,
                shape instanceof c5.e_2 ? ((c5.e_2) shape).shape : (androidx.compose.ui.graphics.Shape) shape,
                (androidx.compose.material3.TextFieldColors) colors, composer, 0, 0, 0, defaults);
    }
}
