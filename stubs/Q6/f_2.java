package Q6;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.graphics.Brush;

import composeadapters.Calls;

/**
 * Thin class for Compose's Brush.Companion under its obfuscated name: t(colors) is a vertical
 * gradient through the colors (h0.q_2 boxes), top to bottom.
 */
public final class f_2 {
    private f_2() {
    }

    public static Brush t(List colors) {
        List real = new ArrayList();
        for (Object color : colors) {
            real.add(((h0.q_2) color).toColor());
        }
        return (Brush) Calls.call(Brush.Companion.class, "verticalGradient-8A-3gB4$default", Brush.Companion, real,
                0.0F, 0.0F, 0, 14, null);
    }
}
