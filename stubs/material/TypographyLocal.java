package material;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

/**
 * Material 3's LocalTypography under a readable name. KEY is a key of its own that nothing provides:
 * runtime.Composer.consume answers it with the theme's typography as a material.Typography.
 */
public final class TypographyLocal {
    public static final CompositionLocal KEY = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private TypographyLocal() {
    }
}
