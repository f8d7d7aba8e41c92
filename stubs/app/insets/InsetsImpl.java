package app.insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Thin stand-in for the inner implementation of androidx's WindowInsetsCompat: hands each call on
 * to the real WindowInsetsCompat.
 */
public final class InsetsImpl {

    public final WindowInsetsCompat compat;

    public InsetsImpl(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public Insets getInsets(int typeMask) {
        return compat.getInsets(typeMask);
    }

    public Insets insetsIgnoringVisibility(int typeMask) {
        return compat.getInsetsIgnoringVisibility(typeMask);
    }
}
