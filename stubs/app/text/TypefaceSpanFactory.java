package app.text;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Thin hand-on to the platform TypefaceSpan(Typeface) constructor (API 28 and up).
 */
public final class TypefaceSpanFactory {
    private TypefaceSpanFactory() {
    }

    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
