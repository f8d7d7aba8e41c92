package C2;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Thin hand-on to the platform TypefaceSpan(Typeface) constructor (API 28 and up) under its
 * shortened name.
 */
public final class h_2 {
    private h_2() {
    }

    public static TypefaceSpan n(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
