package app.material;

import android.graphics.Typeface;

/**
 * Stand-in for a material text helper that takes a loaded typeface: updateTypeface reports whether
 * it changed anything, refresh redraws.
 */
public interface TypefaceTarget {
    boolean updateTypeface(Typeface typeface);

    void refresh(boolean force);
}
