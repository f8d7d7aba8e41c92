package app.fonts;

import android.graphics.Typeface;

/**
 * Told when an asynchronously loaded typeface is ready.
 */
public interface TypefaceCallback {
    void applyTypeface(Typeface typeface);
}
