package spans;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Thin hand-on to the platform TypefaceSpan(Typeface) constructor (API 28 and up).
 */
public final class CustomTypefaceSpan {
    private CustomTypefaceSpan() {
    }

    public static TypefaceSpan createSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
