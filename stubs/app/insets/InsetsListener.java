package app.insets;

import android.view.View;

/**
 * Thin stand-in for androidx's OnApplyWindowInsetsListener over {@link InsetsSnapshot}; install
 * one with {@link InsetsHelper#setListener}.
 */
public interface InsetsListener {

    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
