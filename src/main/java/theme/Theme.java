package theme;

import androidx.compose.material3.MaterialThemeKt;

/**
 * The app's Compose theme: Material 3 with its default colours, shapes and type around the content.
 */
public final class Theme {
    private Theme() {
    }

    public static void AppTheme(X.b_2 content, P.p_2 composer, int changed) {
        // Colour scheme, shapes and typography keep Material's defaults (mask bits 0-2); the
        // content's changed bits move to its slot.
        MaterialThemeKt.MaterialTheme(null, null, null, content, composer, (changed & 0xe) << 9, 7);
    }
}
