/*
 * Routes androidx inset callbacks to the applyWindowInsets method.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * androidx core's OnApplyWindowInsetsListener under the app's member name applyWindowInsets.
 */
public interface InsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return applyWindowInsets(view, insets);
    }
}
