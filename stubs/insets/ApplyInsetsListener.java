/*
 * Routes androidx inset callbacks to the onApplyInsets method.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * androidx core's OnApplyWindowInsetsListener under the app's member name onApplyInsets.
 */
public interface ApplyInsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyInsets(view, insets);
    }
}
