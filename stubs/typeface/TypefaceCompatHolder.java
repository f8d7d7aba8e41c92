package typeface;

import graphics.LayoutUtils;

/**
 * Holds the TypefaceCompat implementation in use (AndroidX core's TypefaceCompat.sTypefaceCompatImpl).
 */
public final class TypefaceCompatHolder {
    public static final LayoutUtils impl = new LayoutUtils();

    private TypefaceCompatHolder() {
    }
}
