package app.insets;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Thin stand-in for androidx's ViewCompat insets calls: installs {@link InsetsListener}s through
 * ViewCompat.setOnApplyWindowInsetsListener.
 */
public final class InsetsHelper {

    private InsetsHelper() {
    }

    public static void setListener(View view, InsetsListener listener) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view,
                (v, insets) -> listener.onApplyWindowInsets(v, new InsetsSnapshot(insets)).compat);
        ViewCompat.requestApplyInsets(view);
    }

    /** Adds the bottom system inset to the view's bottom padding. */
    public static void applyBottomInsets(View view) {
        if (view == null) {
            return;
        }
        final int base = view.getPaddingBottom();
        setListener(view, (v, insets) -> {
            int bottom = insets.impl.getInsets(519).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), base + bottom);
            return insets;
        });
    }

    /** Adds the top system inset to the view's top padding. */
    public static void applyTopInsets(View view) {
        if (view == null) {
            return;
        }
        final int base = view.getPaddingTop();
        setListener(view, (v, insets) -> {
            int top = insets.impl.getInsets(519).top;
            v.setPadding(v.getPaddingLeft(), base + top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }
}
