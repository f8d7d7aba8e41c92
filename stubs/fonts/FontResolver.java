package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Thin hand-on to ResourcesCompat.getFont: loads a font resource, throwing when it cannot be
 * found.
 */
public final class FontResolver {
    private FontResolver() {
    }

    public static Typeface getFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
