package view;

import android.view.View;

/**
 * Stand-in for an apply-window-insets listener.
 */
public interface InsetsListener {
    Insets onApplyWindowInsets(View view, Insets insets);
}
