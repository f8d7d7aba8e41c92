package p7;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;

import composeadapters.Calls;

import P.p_2;

/**
 * The app's Compose theme under its obfuscated name: a(content) draws content in Material 3 with
 * the dark colour scheme (the app's screens are dark) and the default shapes and type.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(Function2 content, p_2 composer, int changed) {
        Object[] args = new Object[31];
        for (int n = 0; n < 29; n++) {
            args[n] = 0L;
        }
        // Every colour takes its dark-scheme default.
        args[29] = 0x1FFFFFFF;
        args[30] = null;
        ColorScheme scheme = (ColorScheme) Calls.call(ColorSchemeKt.class, "darkColorScheme-G1PFc-w$default", args);
        // Shapes and typography take their defaults (mask bits 1 and 2).
        MaterialThemeKt.MaterialTheme(scheme, null, null, content, composer, 0, 6);
    }
}
