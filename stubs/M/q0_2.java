package M;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.Modifier;

import composeadapters.Calls;

/**
 * Thin class for Material 3's progress indicators under their obfuscated name: a is the endless
 * CircularProgressIndicator, b a LinearProgressIndicator showing the fraction progress gives.
 */
public final class q0_2 {
    private q0_2() {
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap); zeros keep defaults. */
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            P.p_2 composer, int changed) {
        int defaults = (modifier == null ? 1 : 0) | (strokeWidth == 0.0F ? 4 : 0) | (trackColor == 0L ? 8 : 0)
                | (strokeCap == 0 ? 16 : 0);
        Calls.call(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w",
                modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier), color, strokeWidth, trackColor,
                strokeCap, composer, changed, defaults);
    }

    /** LinearProgressIndicator(progress, modifier, color, trackColor). */
    public static void b(d8.a_2 progress, Modifier modifier, long color, long trackColor, P.p_2 composer,
            int changed) {
        float fraction = ((Number) progress.b()).floatValue();
        Calls.call(ProgressIndicatorKt.class, "LinearProgressIndicator-eaDK9VM", fraction,
                modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier), color, trackColor, composer,
                changed, 0);
    }
}
